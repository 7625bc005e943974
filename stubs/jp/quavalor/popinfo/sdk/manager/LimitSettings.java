/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): the limits the app sets for the SDK, kept in the SDK's preferences.
 */
package jp.quavalor.popinfo.sdk.manager;

import android.content.Context;

import jp.quavalor.popinfo.sdk.common.PreferenceStore;

final class LimitSettings {
    private LimitSettings() {
    }

    /** Read back by PreferenceStore.getLocationIntervalMillis. */
    static void setLocationInterval(Context context, int value) {
        PreferenceStore.putString(context, "popinfo_location_interval", String.valueOf(value));
    }

    static void setMessagesLimit(Context context, int num) {
        PreferenceStore.putInt(context, "popinfo_messages_num", num);
    }
}
