/*
 * Checks each entered amount against the dialog's hold balance and updates the amount field to
 * match. It sets or clears the input layout's error text and the field's error state, and enables
 * or disables the positive button. Then it writes the amount back into the field through
 * AmountFormatter.
 */
package app.dialog

import androidx.appcompat.app.AlertDialog
import app.format.AmountFormatter
import app.view.clearErrorState
import app.view.showErrorState
import jp.elrirel.toyamakankou.R

class AmountChangeHandler(
    private val dialog: AlertDialog,
    private val amountDialog: AmountDialog,
) : (Long) -> Unit {
    override fun invoke(amount: Long) {
        // An amount equal to holdBalance is still accepted. For example, a balance of 500 accepts
        // 500 and rejects 501.
        if (amount <= amountDialog.holdBalance) {
            amountDialog.binding.amountInputLayout.error = null
            amountDialog.binding.amount.clearErrorState()
            AmountFormatter.enableButton(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        } else {
            // 保持残高を超過している
            amountDialog.binding.amountInputLayout.error =amountDialog. context.getString(R.string.dialog_input_amount_over_hold_balance_error)
            amountDialog.binding.amount.showErrorState()
            AmountFormatter.disableButton(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        }
        // Every call rewrites the field with the formatted, trimmed amount. The caret is then
        // moved to the end, so typing continues after the last character.
        amountDialog.binding.amount.setText(
            AmountFormatter.format(amount).trim(),
        )
        amountDialog.
        binding.amount.text
            ?.let {
                amountDialog.binding.amount.setSelection(it.length)
            }
    }
}
