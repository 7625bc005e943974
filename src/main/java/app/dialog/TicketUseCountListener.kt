/*
 * Checks a typed ticket-use count against the dialog's optional maximum and updates the input to
 * match, then rewrites the field with the formatted count and moves the cursor to its end. A
 * positive count within the maximum (or any positive count without one) enables confirm, zero
 * disables it quietly, and any other count shows the limit message.
 */
package app.dialog

import androidx.appcompat.app.AlertDialog
import app.util.disable
import format.toCurrencyFormat as toFormattedString
import app.view.clearErrorState
import app.view.showErrorState
import jp.elrirel.toyamakankou.R

class TicketUseCountListener(
    private val dialog: TicketUseDialog,
    private val alertDialog: AlertDialog,
) : (Long) -> Unit {

    override fun invoke(count: Long) {
        // With maxCount 3, an input of 2 enables confirm, 0 disables it without an error, and 4 or
        // a negative count shows the limit message.
        val maxCount = dialog.maxCount
        if (maxCount == null) {
            if (count > 0) {
                TicketUseDialog.resetAndEnableConfirm(dialog, alertDialog)
            } else {
                dialog.binding.num.clearErrorState()
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).disable()
            }
        } else {
            if (count > 0 && count <= maxCount) {
                TicketUseDialog.resetAndEnableConfirm(dialog, alertDialog)
            } else if (count == 0L) {
                dialog.binding.num.clearErrorState()
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).disable()
            } else {
                dialog.binding.inputLayout.error = dialog.context.getString(
                    R.string.ticket_use_count_limit_over_message,
                    maxCount.toString()
                )
                dialog.binding.num.showErrorState()
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
            }
        }

        // Runs after every branch, so the field always shows count as formatted by
        // toCurrencyFormat, trimmed.
        dialog.binding.num.setText(count.toFormattedString().trim())
        dialog.binding.num.text?.let {
            dialog.binding.num.setSelection(it.length)
        }
    }
}
