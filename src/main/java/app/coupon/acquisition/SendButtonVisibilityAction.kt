/*
 * Shows or hides the confirm button on the confirm screen based on the Boolean it receives, and
 * both cases go through AmountFormatter.
 */
package app.coupon.acquisition

import app.format.AmountFormatter
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionConfirmFragment

class SendButtonVisibilityAction(
    private val fragment: CouponAcquisitionConfirmFragment
) : (Boolean) -> Unit {
    override operator fun invoke(isVisible: Boolean) {
        if (isVisible) {
            AmountFormatter.show(fragment.binding.confirmButton)
        } else {
            AmountFormatter.hide(fragment.binding.confirmButton)
        }
    }
}
