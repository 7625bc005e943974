/*
 * Passes each typed payment amount to the view model and writes it back into the amount field in
 * display form.
 */
package app.handlers

import app.format.AmountFormatter
import jp.elrirel.wallet.presentation.view.payment.PaymentInputFragment

/**
 * Takes each amount typed into the input screen's amount field: the view model gets it, and the
 * field shows it formatted (empty for zero) with the cursor at the end.
 */
class AmountChangeHandler(private val fragment: PaymentInputFragment) : (Long) -> Unit {
    override fun invoke(amount: Long) {
        // The view model gets every value, zero included, before the field is touched.
        fragment.paymentViewModel.updateInputAmount(amount)

        val field = fragment.binding.editPaymentAmount
        // Written only when it reads otherwise: the write is itself a text change that comes back here.
        val text = if (amount > 0) AmountFormatter.format(amount).trim() else ""
        if (field.text?.toString() != text) field.setText(text)
        // Keeps the cursor after the last character. For example, 1234 shows "1,234" with the
        // cursor at 5.
        field.text?.let { field.setSelection(it.length) }
    }
}
