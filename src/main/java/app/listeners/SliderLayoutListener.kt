/*
 * Halves a slider's button width once layout has run, then stops listening.
 */
package app.listeners

import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import jp.elrirel.wallet.presentation.component.SliderButton

class SliderLayoutListener(
    val slider: SliderButton,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val slider = this.slider
        val sliderView = slider.buttonView
        val params = sliderView.layoutParams as ConstraintLayout.LayoutParams
        params.width /= 2
        sliderView.layoutParams = params
        // Removing itself here means later layout passes never halve the width again.
        slider.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
