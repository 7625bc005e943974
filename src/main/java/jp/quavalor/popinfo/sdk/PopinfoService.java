/*
 * Runs every SDK intent it is started with on IntentService's single worker thread, one at a time,
 * logging each one and passing it to IntentRouter.route together with this class.
 */
package jp.quavalor.popinfo.sdk;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import jp.quavalor.popinfo.sdk.common.PLog;
import jp.quavalor.popinfo.sdk.manager.IntentRouter;

/**
 * インテントを全て受信する IntentService
 */
public final class PopinfoService extends IntentService {
    /**
     * コンストラクタ
     */
    public PopinfoService() {
        // The name given to the superclass labels its worker thread.
        super("popinfo");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }

        PLog.d("[PopinfoService] onHandleIntent()");
        PLog.i("[PopinfoService] Intent: " + intent.getAction());
        // Extras are dumped key by key only when PLog.isDebugSdk returns true.
        if (PLog.isDebugSdk(this)) {
            if (intent.getExtras() != null) {
                for (String key : intent.getExtras().keySet()) {
                    PLog.v(key + ": " + intent.getExtras().get(key));
                }
            }
        }

        IntentRouter.route(this, PopinfoService.class, intent);
    }
}
