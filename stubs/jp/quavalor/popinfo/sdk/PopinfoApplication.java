/*
 * Stand-in for the popinfo push SDK's application base class (the SDK is not served here).
 * A plain Application: the app's own Application classes extend it.
 */
package jp.quavalor.popinfo.sdk;

import android.app.Application;

public class PopinfoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
