/*
 * Click action that first shows the activity's adapter and then launches the coupon purchase on
 * the view model's scope. It returns without waiting for the purchase.
 */
package app.coupondetail

import app.model.ProductItem
import jp.elrirel.wallet.presentation.view.coupon.detail.CouponDetailActivity
import kotlinx.coroutines.launch

class PurchaseCouponAction(
    private val activity: CouponDetailActivity,
    private val coupon: ProductItem.Detail
) : Function0<Unit> {
    override fun invoke() {
        activity.adapter.show()
        val vm = activity.viewModel
        vm.launch {
            AcquireCouponCoroutine(coupon, vm)
        }
    }
}
