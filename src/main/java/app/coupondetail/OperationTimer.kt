package app.coupondetail

import android.os.Handler
import android.os.Looper

/**
 * Timer of the coupon detail screen, running its timed actions on the main thread. Stopping it
 * drops every action still pending, so none of them runs once the screen is closing.
 */
class OperationTimer {
    private val handler = Handler(Looper.getMainLooper())

    fun stop() {
        handler.removeCallbacksAndMessages(null)
    }
}
