/*
 * Bridges Firebase data messages into the SDK's push handling. handleFcmMessage drops the message
 * when push is off in the metadata or when the GCM path is selected. Otherwise it copies every
 * data entry into a new Intent as string extras and passes that Intent to
 * PushMessageManager.handlePushMessage.
 */
package jp.quavalor.popinfo.sdk.fcm;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import jp.quavalor.popinfo.sdk.common.MetaDataConfig;
import jp.quavalor.popinfo.sdk.common.PLog;
import jp.quavalor.popinfo.sdk.manager.PushMessageManager;

public final class FcmMessageHandler {
    public static void handleFcmMessage(Context context, RemoteMessage remoteMessage) {
        PLog.i("<FCMHandler> fcmMessageHandler(): Received!!");
        if (!MetaDataConfig.usesPush(context)) {
            PLog.w("<FCMHandler> fcmMessageHandler(): popinfo PUSH Notification is unused. Check the AndroidManifest.xml (POPINFO_USES_PUSH = false)");
            return;
        }
        // FCM and GCM exclude each other: the GCM receiver acts only when this flag is true, so
        // this path stops in that case.
        if (MetaDataConfig.getBooleanMeta(context, "POPINFO_USES_GCM")) {
            PLog.w("<FCMHandler> fcmMessageHandler(): popinfo uses GCM. Check the AndroidManifest.xml (POPINFO_USES_GCM = true)");
            return;
        }
        Map<String, String> payload = remoteMessage.getData();
        if (payload.size() > 0) {
            Intent fcmIntent = new Intent();
            for (Map.Entry<String, String> entry : payload.entrySet()) {
                fcmIntent.putExtra(entry.getKey(), entry.getValue());
            }
            PushMessageManager.handlePushMessage(context, fcmIntent);
        } else {
            PLog.w("<PopinfoMessagingService> fcmMessageHandler(): FCM payload size 0.");
        }
    }
}
