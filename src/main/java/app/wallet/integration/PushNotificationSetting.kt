/*
 * Wraps the push SDK's start and id calls, and relays the end of its opt-in to one waiting screen
 * through a listener field.
 */
package app.wallet.integration

import android.app.Activity
import android.content.Context
import app.secure.AppConfig
import jp.quavalor.popinfo.sdk.Popinfo

/**
 * The app's side of the popinfo push SDK: starts it, answers the popinfo id, and passes the end of
 * the opt-in on to the screen that waits for it.
 */
class PushNotificationSetting(val context: Context, val settings: AppConfig) {

    interface ScreenReadyListener {
        fun onScreenReady()
    }

    interface OptInListener {
        fun onOptInEnded()
    }

    /** Set by the screen that starts the opt-in, before Popinfo.start. */
    var screenReadyListener: ScreenReadyListener? = null

    /** The end of the opt-in makes the screen waiting for it ready; a later start (the main screen starts the SDK at each launch) finds none waiting. */
    val optInListener: OptInListener?
        get() = screenReadyListener?.let { listener ->
            object : OptInListener {
                override fun onOptInEnded() {
                    // Cleared before the callback runs, so a listener that onScreenReady registers
                    // afresh is kept rather than wiped.
                    screenReadyListener = null
                    listener.onScreenReady()
                }
            }
        }

    fun start(activity: Activity) {
        Popinfo.start(activity)
    }

    /**
     * Reads the id through the context handed in; the result may be null.
     */
    fun getPopinfoId(): String? = Popinfo.getPopinfoId(context)
}
