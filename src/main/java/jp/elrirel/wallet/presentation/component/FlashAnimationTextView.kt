/*
 * Text view that blinks by toggling its visibility from a Handler loop. startFlashing builds a
 * runnable that posts itself again on each run. The attach and detach overrides stop the loop
 * while the view is off-window and restart it when the view is attached again.
 */
package jp.elrirel.wallet.presentation.component

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class FlashAnimationTextView : AppCompatTextView {

    var flashHandler: Handler? = null
    var flashRunnable: Runnable? = null

    /**
     * 1秒ごとに表示・非表示を切り替える
     */
    fun startFlashing() {
        // Later calls return here once both exist, so only one loop runs.
        if (flashHandler != null && flashRunnable != null) return
        flashHandler = Handler()
        // Captured by the runnable and starting at false, so the first run makes the view visible,
        // the second hides it, and so on.
        var setFlag = false
        flashRunnable = object : Runnable {
            override fun run() {
                // The runnable posts itself again before it changes visibility, so the toggle
                // repeats every 1000 ms until the view is detached from its window.
                flashHandler!!.postDelayed(this, 1000)
                if (setFlag) {
                    visibility = INVISIBLE
                } else {
                    visibility = VISIBLE
                }

                setFlag = !setFlag
            }
        }

        flashHandler!!.post(flashRunnable!!)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val runnable = flashRunnable ?: return
        // Removing first keeps a reattach from leaving two pending copies of the runnable.
        flashHandler?.removeCallbacks(runnable)
        flashHandler?.post(runnable)
    }

    override fun onDetachedFromWindow() {
        flashRunnable?.let { flashHandler?.removeCallbacks(it) }
        super.onDetachedFromWindow()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
