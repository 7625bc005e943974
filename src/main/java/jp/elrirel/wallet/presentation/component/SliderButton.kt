/*
 * Slide-to-confirm control that inflates component_slider_button into itself and lets the inner
 * button_view be dragged sideways by changing its left margin. SliderTouchListener moves the
 * button by the finger's raw X delta and clamps it to the parent's width. It calls
 * OnSliderCompleteListener once when the button reaches the right edge. Two global layout
 * listeners are also attached to the view tree.
 */
package jp.elrirel.wallet.presentation.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import jp.elrirel.toyamakankou.R
import app.listeners.SliderLayoutListener
import app.listeners.SliderWidthListener

class SliderButton(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {
    val buttonView: View
    private var listener: OnSliderCompleteListener? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun setListener(listener: OnSliderCompleteListener) {
        this.listener = listener
    }

    interface OnSliderCompleteListener {
        fun onComplete()
    }

    inner class SliderTouchListener(val button: View, val parentView: View) : View.OnTouchListener {
        var lastX: Int = DEFAULT_VALUE
        var finished: Boolean = false

        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            if (event == null) return false
            // Raw screen X does not change when the button moves under the finger, so deltas
            // between events stay consistent.
            val intValue = event.rawX.toInt()

            // Once the slide has completed, every event is refused, so this listener cannot start
            // another slide.
            if (finished) return false

            if (event.action == MotionEvent.ACTION_MOVE) {
                // lastX is from the previous event, which is the ACTION_DOWN on the first move, so
                // this is the button's left edge plus the finger's movement.
                val newPosition = (intValue - lastX) + button.left
                val nextButtonPosition = newPosition + button.width

                // 左端より左には動かさず、右端を超える場合は右端に揃える
                var targetMargin: Int = DEFAULT_VALUE
                // With a parent width of 300 and a button width of 60: a left of 100 moved by +30
                // gives margin 130; a newPosition of 260 ends at 320 > 300, so the margin becomes
                // 240; a newPosition of -10 keeps margin 0.
                if (newPosition >= DEFAULT_VALUE)
                    targetMargin = if (parentView.width < nextButtonPosition)
                        parentView.width - button.width else newPosition

                val layoutParams = button.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.leftMargin = targetMargin
                button.layoutParams = layoutParams

                // Completion uses the unclamped position, so 260 + 60 = 320 >= 300 finishes the
                // slide.
                if (parentView.width <= nextButtonPosition) {
                    // finished stays true for the life of this listener, so onComplete fires at
                    // most once.
                    finished = true
                    listener?.onComplete()
                }
            }

            // Updated for every non-null event, including ACTION_DOWN, which seeds the first move.
            lastX = intValue
            return true
        }
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.component_slider_button, this)
        // !! fails at construction if the inflated layout has no button_view.
        val buttonView = view.findViewById<View>(R.id.button_view)!!
        buttonView.setOnTouchListener(SliderTouchListener(buttonView, this))
        this.buttonView = buttonView


        viewTreeObserver.addOnGlobalLayoutListener(SliderLayoutListener(this))
        viewTreeObserver.addOnGlobalLayoutListener(SliderWidthListener(this))
    }
}
