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
        // Guards against repeated slider completions starting a second payment.
        if (fragment.paymentStarted) return
        fragment.presenter.show()
        fragment.paymentStarted = true

        val viewModel = fragment.viewModel
        // The flag is already set here, so the slider stays consumed even when this returns early.
        if (viewModel.selectedCoupon == null || viewModel.amount.value == null) return
        CoroutineLauncher.launchDefault(viewModel) {
            AcquisitionCoroutine(detail, viewModel).invoke()
        }
    }
}
