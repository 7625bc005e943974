/*
 * Callback for an amount chosen on the balance-detail screen that passes the amount, with the
 * fixed product detail, to the fragment view model's applyCoupon.
 */
package app.coupon.acquisition

import app.model.ProductItem
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionBalanceDetailFragment

class BalanceDetailAmountAction(
    private val fragment: CouponAcquisitionBalanceDetailFragment,
    private val detail: ProductItem.Detail
) : (Long) -> Unit {
    override fun invoke(amount: Long) {
        fragment.viewModel.applyCoupon(detail, amount)
    }
}
