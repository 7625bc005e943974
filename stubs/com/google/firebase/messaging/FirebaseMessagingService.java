/*
 * Stand-in for Firebase Cloud Messaging's service base class (Firebase is not served here; push
 * can't be had). A plain Service: messages and tokens reach a subclass only when handed to it.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
