package app.listeners

import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import jp.elrirel.wallet.presentation.component.SliderButton

class SliderWidthListener(private val slider:SliderButton): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Runs on the first global layout pass, so the handle takes half the slider's width,
        // e.g. 600 px gives 300.
        val handle_layout_params = slider.buttonView.layoutParams as ConstraintLayout.LayoutParams
        handle_layout_params.width = slider.width / 2
        slider.buttonView.layoutParams = handle_layout_params
        slider.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
