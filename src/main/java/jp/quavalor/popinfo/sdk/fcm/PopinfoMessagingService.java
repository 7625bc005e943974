/*
 * Acts as the app's Firebase messaging service and forwards every received message, with the
 * service itself as the Context, to Popinfo.fcmMessageHandler.
 */
package jp.quavalor.popinfo.sdk.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import jp.quavalor.popinfo.sdk.Popinfo;

/**
 * FCMサービス
 */
public class PopinfoMessagingService extends FirebaseMessagingService {
    /**
     * FCMメッセージ受信時
     * FirebaseMessagingServiceから
     * SDKのメッセージ処理メソッドへ渡す
     * @param remoteMessage FCM message
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Popinfo.fcmMessageHandler(this, remoteMessage);
    }
}
