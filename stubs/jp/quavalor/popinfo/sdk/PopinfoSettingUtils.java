/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): the SDK's notification settings: heads-up notifications stay only when the app's meta-data POPINFO_HEADS_UP_PERSISTENCE is true.
 */
package jp.quavalor.popinfo.sdk;

import android.content.Context;

import jp.quavalor.popinfo.sdk.common.MetaDataConfig;

public final class PopinfoSettingUtils {
    private PopinfoSettingUtils() {
    }

    public static boolean isHeadsUpPersistenceEnabled(Context context) {
        return MetaDataConfig.getBooleanMeta(context, "POPINFO_HEADS_UP_PERSISTENCE");
    }
}
