/*
 * Clears the chosen coupon and amount, turns off paying, and then moves from the detail screen
 * back to the input screen with empty arguments.
 */
package app.coupon.acquisition

import app.common.KeyUtils
import app.util.NavControllerProvider
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionBalanceDetailFragment

class ResetDetailAction(
    private val fragment: CouponAcquisitionBalanceDetailFragment
) : () -> Unit {
    override fun invoke() {
        // These are cleared before navigation, so the input screen opens with no coupon or amount
        // held.
        fragment.viewModel.apply {
            selectedCoupon = null
            amountLiveData.value = null
            canPayLiveData.value = false
        }
        KeyUtils.navigateWithEmptyArgs(
            NavControllerProvider.getNavController(fragment),
            R.id.action_detail_to_input
        )
    }
}
