package paymentbalance

import format.toCurrencyFormat
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText
import widget.setError
import widget.setNormal
import widget.setTextColorPrimary

/**
 * Reformats the field after each parsed amount, flags amounts above the payment's points, then
 * notifies the listener.
 */
class AmountChangeHandler(
    private val amountInput: ExAppCompatEditText,
    private val row: PaymentBalanceSpecifyRow
): (Long) -> Unit {
    override fun invoke(amount: Long) {
        // Zero clears the field so no "0" is left to edit around. Each write is made only when the
        // field reads otherwise: the write is itself a text change that comes back here.
        if (amount > 0) {
            if (amountInput.text?.toString() != amount.toCurrencyFormat().trim()) amountInput.setText(amount.toCurrencyFormat().trim())
        } else {
            if (!amountInput.text.isNullOrEmpty()) amountInput.setText("")
        }

        when {
            // Equal to points is still allowed; only exceeding it shows the error.
            amount > row.payment.points -> {
                amountInput.setError()
            }
            else -> {
                amountInput.setNormal()
                amountInput.setTextColorPrimary()
            }
        }

        row.onAmountChanged.onAmountChanged(amount)

        // Setting text moves the cursor to the start, so it is put back at the end.
        amountInput.text?.let { editable ->
            amountInput.setSelection(editable.length)
        }
    }
}
