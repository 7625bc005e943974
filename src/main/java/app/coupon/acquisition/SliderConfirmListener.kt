/*
 * Starts the coupon purchase when the slider completes. The paymentStarted flag blocks a second
 * start while one is running; the presenter is shown first, and the purchase runs in
 * AcquisitionCoroutine through the view model's launcher.
 */
package app.coupon.acquisition

import coroutines.CoroutineLauncher
import app.model.ProductItem
import jp.elrirel.wallet.presentation.component.SliderButton
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionConfirmFragment

class SliderConfirmListener(
    private val fragment: CouponAcquisitionConfirmFragment,
    private val detail: ProductItem.Detail
) : SliderButton.OnSliderCompleteListener {
    override fun onComplete() {
        // Completions that arrive while paymentStarted is set are ignored.
        if (fragment.paymentStarted) return
        fragment.presenter.show()
        fragment.paymentStarted = true

        val viewModel = fragment.viewModel
        // With no coupon or amount nothing is sent, so the presenter is closed and the flag
        // cleared again.
        if (viewModel.selectedCoupon == null || viewModel.amount.value == null) {
            fragment.presenter.dismiss()
            fragment.paymentStarted = false
            return
        }
        CoroutineLauncher.launchDefault(viewModel) {
            AcquisitionCoroutine(detail, viewModel).invoke()
        }
    }
}
