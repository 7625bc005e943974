/*
 * Popinfo callback invoked when the push opt-in flow finishes. Whether the flow ended in error,
 * cancellation or success, it records the end in the shared settings and notifies the optional
 * listener.
 */
package jp.elrirel.wallet.service

import android.content.Context
import app.wallet.integration.PushNotificationSetting
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import jp.quavalor.popinfo.sdk.callback.PopinfoBaseCallback

class PushNotificationCallback : PopinfoBaseCallback() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface CallbackEntryPoint {
        fun getPushNotification(): PushNotificationSetting
    }

    override fun onOptInEnded(context: Context, isError: Boolean, isCancel: Boolean) {
        // The SDK creates this callback itself, so the singleton setting is looked up on each call
        // through the entry point.
        val pushNotification = EntryPointAccessors.fromApplication(
                context.applicationContext, CallbackEntryPoint::class.java
        ).getPushNotification()

        pushNotification.settings.isOptInEnded = true
        pushNotification.optInListener?.onOptInEnded()
    }
}
