/*
 * Navigates from the balance detail screen to the input screen with empty arguments, then clears
 * the view model's payabilityCheck, so a payment can't start until a new check result exists.
 */
package app.payment.utilitybills

import app.common.KeyUtils
import app.util.NavControllerProvider
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsBalanceDetailFragment

class DetailToInputNavigation(
    private val fragment : ActPayUtilityBillsBalanceDetailFragment
) : (() -> Unit) {

    override operator fun invoke() {
        KeyUtils.navigateWithEmptyArgs(NavControllerProvider.findNavController(fragment), R.id.action_detail_to_input)
        // 検証結果をクリアする
        fragment.viewModel.payabilityCheck = null
    }

}
