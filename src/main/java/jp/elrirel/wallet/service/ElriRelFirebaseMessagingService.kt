/*
 * Forwards Firebase Cloud Messaging traffic to the Popinfo SDK: each incoming message goes to its
 * message handler and each refreshed registration token to its token store. A
 * PushNotificationSetting is also pulled from the Hilt singleton graph when the service is
 * created.
 */
package jp.elrirel.wallet.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.wallet.integration.PushNotificationSetting
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import jp.quavalor.popinfo.sdk.Popinfo

class ElriRelFirebaseMessagingService : FirebaseMessagingService() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface FirebaseEntryPoint {
        fun getPushNotification(): PushNotificationSetting
    }

    lateinit var pushNotification : PushNotificationSetting

    override fun onCreate() {
        super.onCreate()
        // The service is built by the platform, not by Hilt, so the singleton binding is fetched
        // through the entry point here, before any access to the lateinit field.
        pushNotification = EntryPointAccessors.fromApplication(
                applicationContext.applicationContext, FirebaseEntryPoint::class.java
        ).getPushNotification()
    }

    override fun onMessageReceived(p0: RemoteMessage) {
        super.onMessageReceived(p0)
        Popinfo.fcmMessageHandler(this, p0)
    }

    override fun onNewToken(p0: String) {
        super.onNewToken(p0)
        Popinfo.setToken(this, p0)
    }
}
