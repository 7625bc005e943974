package app.coupondetail

import jp.elrirel.wallet.presentation.view.coupon.detail.CouponDetailActivity

class ResetStateAction(
    private val activity: CouponDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        // Records the operation start, then posts true to the used flag.
        val vm = activity.viewModel
        vm.paymentRepository.recordOperationStart()
        vm.isUsedLiveData.postValue(true)
    }
}
