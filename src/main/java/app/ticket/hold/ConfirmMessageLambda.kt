/*
 * Builds a confirmation message from the view model's selected tickets and shows it in a dialog
 * with a cancel button. Confirming sends a useTicket request for the merchant's wallet number
 * inside a view model coroutine. The outcome is reported only by setting view model values: a
 * timeout and a used flag on success, an error on failure.
 */
package app.ticket.hold

import app.dialog.ErrorDialog
import app.model.ApiException2
import app.model.UseTicketResult
import app.repository.useTicket
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.ticket.hold.UseTicketByMerchantFragment
import kotlinx.coroutines.launch
import org.threeten.bp.ZonedDateTime

/**
 * 選択した回数券の利用確認ダイアログを表示する
 */
class ConfirmMessageLambda(private val fragment: UseTicketByMerchantFragment) : () -> Unit {
    override fun invoke() {
        val ticketList = fragment.viewModel.getSelectedTickets()
        // With no selection, no dialog is shown at all.
        if (ticketList.isNullOrEmpty()) {
            return
        }
        var message = ""
        for (item in ticketList) {
            message += fragment.getString(R.string.ticket_use_by_merchant_confirm_message_ticket_format, item.name, item.selectedCount)
            // A use condition line is added only when the condition is non-null and non-empty.
            item.useCondition?.also { condition ->
                if (condition.isNotEmpty()) {
                    message += fragment.getString(R.string.ticket_use_by_merchant_confirm_message_use_condition_format, condition)
                }
            }
        }
        // The header is prepended after the loop so that it sits above every ticket entry.
        message = fragment.getString(R.string.ticket_use_by_merchant_confirm_message) + message

        val builder = ErrorDialog.ErrorDialogBuilder(fragment.requireActivity())
        builder.setMessage(message)
        builder.positiveAction = {
                val viewModel = fragment.viewModel
                fragment.holdActivity.loadingDialogLazy.value.show()
                val minutes = fragment.resources.getInteger(R.integer.number_of_minute_to_use_ticket_time_out).toLong()
                val ticketCodeList = viewModel.getSelectedTickets()
                if (ticketCodeList.isNullOrEmpty()) {
                    // The selection and wallet number are read again when the button is pressed;
                    // an empty value throws here, after the loading dialog has already been shown.
                    throw ApiException2("選択したチケット情報が空の状態で、チケット利用処理が実行されています。")
                }
                val walletNo = viewModel.merchant.value?.walletNo
                if (walletNo.isNullOrEmpty()) {
                    throw ApiException2("利用先加盟店情報が空の状態で、チケット利用処理が実行されています。")
                }
                viewModel.launch {
                    val result = viewModel.ticketUseCase.ticketRepository.useTicket(walletNo, ticketCodeList)
                    if (result is UseTicketResult.Success) {
                        // 利用期限は現在時刻から指定分後
                        viewModel.ticketTimeOut.value = ZonedDateTime.now().plusMinutes(minutes)
                        viewModel.isTicketUsed.value = true
                    } else if (result is UseTicketResult.Failure) {
                        viewModel.useTicketError.value = result.error
                    }
                }
            }
        builder.hasNegativeButton = true
        builder.show()
    }
}
