/*
 * Checks a typed ticket-acquisition quantity against the dialog's optional limit and updates the
 * input to match, then rewrites the field with the formatted number and puts the cursor at its
 * end. A positive count within the limit (or any positive count when there is none) clears errors
 * and enables the confirm button. Zero, or with no limit any count below one, disables it quietly,
 * and any other count shows a limit message.
 */
package app.dialog

import androidx.appcompat.app.AlertDialog
import app.util.disable
import format.toCurrencyFormat as toFormattedString
import app.view.clearErrorState
import app.view.showErrorState
import jp.elrirel.toyamakankou.R

class CouponNumChangeListener(
    private val dialog: TicketAcquisitionDialog,
    private val alertDialog: AlertDialog,
) : (Long) -> Unit {

    override fun invoke(num: Long) {
        // With maxNum 5, an input of 3 enables confirm, 0 disables it without an error, and 7 or a
        // negative count shows the limit message.
        val maxNum = dialog.maxNum
        if (maxNum == null) {
            if (num > 0) {
                TicketAcquisitionDialog.resetAndEnableConfirm(dialog, alertDialog)
            } else {
                dialog.binding.num.clearErrorState()
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).disable()
            }
        } else {
            if (num > 0 && num <= maxNum) {
                TicketAcquisitionDialog.resetAndEnableConfirm(dialog, alertDialog)
            } else if (num == 0L) {
                dialog.binding.num.clearErrorState()
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).disable()
            } else {
                // Free tickets get their own wording of the limit message.
                dialog.binding.inputLayout.error = if (dialog.ticketInfo?.isFree == true) {
                    dialog.context.getString(
                        R.string.ticket_acquisition_num_limit_over_message_free_ticket,
                        maxNum.toString()
                    )
                } else {
                    dialog.context.getString(
                        R.string.ticket_acquisition_num_limit_over_message,
                        maxNum.toString()
                    )
                }
                dialog.binding.num.showErrorState()
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
            }
        }

        // Runs after every branch, so the field always shows num as formatted by toCurrencyFormat,
        // trimmed.
        dialog.binding.num.setText(num.toFormattedString().trim())
        dialog.binding.num.text?.let {
            dialog.binding.num.setSelection(it.length)
        }
    }
}
