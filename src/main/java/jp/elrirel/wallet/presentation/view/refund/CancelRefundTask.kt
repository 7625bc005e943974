/*
 * Cancels one refund when invoked: shows the history screen's loading dialog, then calls
 * cancelRefund for that refund in a coroutine launched from the history view model.
 */
package jp.elrirel.wallet.presentation.view.refund

import kotlinx.coroutines.launch
import app.model.RefundHistory
import refunds.cancelRefund

class CancelRefundTask(
    private val activity: RefundHistoryActivity,
    private val refundHistory: RefundHistory
) : () -> Unit {

    override fun invoke() {
        RefundHistoryActivity.apply {
            activity.datePicker.show()
            activity.viewModel.launch {
                cancelRefund(activity.viewModel, refundHistory)
            }
        }
    }

}
