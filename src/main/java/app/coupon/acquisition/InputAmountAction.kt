/*
 * Callback for an amount entered on the input screen that passes the amount, with the fixed
 * product detail, to the view model's applyCoupon.
 */
package app.coupon.acquisition

import app.model.ProductItem
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionInputFragment

class InputAmountAction(
    private val fragment: CouponAcquisitionInputFragment,
    private val detail: ProductItem.Detail
) : (Long) -> Unit {
    override fun invoke(amount: Long) {
        fragment.viewModel.applyCoupon(detail, amount)
    }
}
