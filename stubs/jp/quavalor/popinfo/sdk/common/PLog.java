/*
 * Stand-in for the popinfo push SDK's logger (the SDK is not served here): writes to the Android
 * log under the tag "popinfo"; no debug output or toasts.
 */
package jp.quavalor.popinfo.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class PLog {
    private static final String TAG = "popinfo";

    private PLog() {
    }

    public static void v(String message) {
        Log.v(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    /** Debug output of the SDK is off in the stand-in. */
    public static boolean isDebugSdk(Context context) {
        return false;
    }

    public static boolean isDebugOut(Context context) {
        return false;
    }

    public static void requestWritePermission(Activity activity) {
    }

    /** Debug toasts are logged instead. */
    public static void toast(Context context, String message) {
        Log.d(TAG, message);
    }

    /** Debug output, logged at debug level. */
    public static final class Debug {
        private Debug() {
        }

        public static void log(String message) {
            Log.d(TAG, message);
        }
    }
}
