/*
 * Sends each entered amount to the view model, then rewrites the amount field so it shows the
 * formatted amount.
 */
package app.handlers

import app.format.AmountFormatter
import jp.elrirel.wallet.presentation.view.payment.PaymentBalanceDetailFragment

class AmountChangeListener(private val fragment: PaymentBalanceDetailFragment) : Function1<Long, Unit> {
    override fun invoke(amount: Long) {
        val vm = fragment.viewModel
        vm.updateInputPayAmount(amount)

        // Zero or negative amounts clear the field rather than show formatted text.
        if (amount > 0) {
            val amountStr = AmountFormatter.format(amount)
            fragment.binding.amountInput.setText(amountStr.trim())
        }
        else fragment.binding.amountInput.setText("")
        // Keeps the cursor at the end of the rewritten text.
        fragment.binding.amountInput.text?.let { fragment.binding.amountInput.setSelection(it.length) }

    }

}
