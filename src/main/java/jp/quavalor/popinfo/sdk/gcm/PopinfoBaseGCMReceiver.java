/*
 * Receives GCM broadcasts and, when both the GCM and push metadata flags are on, forwards the
 * Intent unchanged to CommonUtils.dispatchIntent; a null Intent is ignored.
 */
package jp.quavalor.popinfo.sdk.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.quavalor.popinfo.sdk.common.CommonUtils;
import jp.quavalor.popinfo.sdk.common.MetaDataConfig;
import jp.quavalor.popinfo.sdk.common.PLog;

/**
 * 基底GCMレシーバ
 * GCMから受け取ったIntentをCommonUtilsへ渡す
 */
public class PopinfoBaseGCMReceiver extends BroadcastReceiver {
    /**
     * Intent受信時
     * @param context コンテキスト
     * @param intent インテント
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // This is the inverse of the FCM handler's check, so only one of the two paths
            // processes pushes for a given configuration.
            if (MetaDataConfig.getBooleanMeta(context, "POPINFO_USES_GCM") && MetaDataConfig.usesPush(context)) {
                PLog.d("<PopinfoBaseGCMReceiver> Received!! action=" + intent.getAction());
                CommonUtils.dispatchIntent(context, intent);
            }
        }
    }
}
