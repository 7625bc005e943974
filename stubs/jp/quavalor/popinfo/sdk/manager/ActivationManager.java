/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): whether this install holds an activated popinfo id.
 */
package jp.quavalor.popinfo.sdk.manager;

import android.content.Context;

import jp.quavalor.popinfo.sdk.common.PreferenceStore;

public final class ActivationManager {
    private ActivationManager() {
    }

    public static boolean isActivated(Context context) {
        return PreferenceStore.getPopinfoId(context) != null;
    }
}
