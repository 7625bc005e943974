/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): whether the SDK runs on this device: from Android 5 on.
 */
package jp.quavalor.popinfo.sdk.manager;

import android.content.Context;
import android.os.Build;

public final class CompatibilityManager {
    private CompatibilityManager() {
    }

    public static boolean isSupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
