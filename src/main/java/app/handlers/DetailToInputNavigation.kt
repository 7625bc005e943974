/*
 * Navigates from balance detail to the input screen, then clears the payment amounts, sets the pay
 * amount to 0 and unfixes the amount.
 */
package app.handlers

import app.navigation.navigateWithEmptyArgs
import app.util.NavControllerProvider
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.payment.PaymentBalanceDetailFragment

class DetailToInputNavigation(private val fragment: PaymentBalanceDetailFragment) : Function0<Unit> {
    override fun invoke() {
        NavControllerProvider.find(fragment).navigateWithEmptyArgs(R.id.action_detail_to_input)
        val vm = fragment.viewModel
        vm.paymentAmounts = null
        vm.payAmountLiveData.value = 0L
        vm.amountFixedLiveData.value = false
    }
}
