/*
 * Opens the simple transaction history filtered to payments, starting from the payment input
 * fragment.
 */
package app.handlers

import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.view.history.simple.SimpleTransactionHistoryActivity
import jp.elrirel.wallet.presentation.view.payment.PaymentInputFragment

/**
 * The duplicate-payment warning's button that opens the payment history, to check whether the
 * payment to this merchant was already made.
 */
class ReloadAuthAction(private val fragment: PaymentInputFragment) : () -> Unit {
    override fun invoke() {
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // button is pressed.
        SimpleTransactionHistoryActivity.Launcher.start(fragment.requireContext(), TransactionType.PAYMENT)
    }
}
