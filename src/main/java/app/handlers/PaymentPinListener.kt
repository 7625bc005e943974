/*
 * Reacts to a completed slide by playing the confirm sound and then asking the view model to run
 * the payment.
 */
package app.handlers

import jp.elrirel.wallet.presentation.component.SliderButton
import jp.elrirel.wallet.presentation.view.payment.PaymentConfirmFragment

/**
 * The pay slider of the confirm screen: a completed slide shows the progress dialog (taken down by
 * the completion or error observers) and sends the payment.
 */
class PaymentPinListener(private val fragment: PaymentConfirmFragment) : SliderButton.OnSliderCompleteListener {
    override fun onComplete() {
        fragment.soundHelper.play()
        // The sound starts before the payment request, so the user hears it even if the payment
        // later fails.
        fragment.viewModel.execPayment()
    }
}
