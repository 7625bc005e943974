/*
 * Two suspend steps of the refund apply view model. One confirms an amount through the history API
 * and stores either the detail or the error event. The other waits out the operation timeout and
 * then sets submitted.
 */
package refunds

import app.core.TimeWaiter
import app.model.Result2
import app.repository.RefundConfirmContinuation
import app.util.Logger2
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.refund.RefundApplyViewModel

/**
 * Confirms the refund of the chosen amount from the chosen coin; the fee breakdown becomes the
 * detail. Nothing is asked while no amount is chosen.
 */
suspend fun loadAmount(viewModel: RefundApplyViewModel) {
    val amount = viewModel.amount.value ?: return
    val repository = viewModel.repository.historyApi
    // The selected coin id and the amount go into the continuation, and the call is labelled with
    // the given string. Only Success and Failure are handled.
    when (val result = repository.execWithResultArgWalletNo("返金確認", RefundConfirmContinuation(viewModel.selectedId, amount, repository))) {
        is Result2.Success -> viewModel.mutableDetail.value = result.value
        is Result2.Failure -> viewModel.event.value = result.error
    }
}

/**
 * Counts the operation time; when it is up, submitted turns true and the screen goes back to the
 * top.
 */
suspend fun watchDetail(viewModel: RefundApplyViewModel) {
    // Minutes from the resource become milliseconds as 60 × minutes × 1000, so 10 minutes gives
    // 600,000 ms.
    val delayTimeMillis = 60L * viewModel.context.resources.getInteger(R.integer.number_of_minute_to_operation_time_out) * 1000L
    TimeWaiter.waitFor(delayTimeMillis)
    Logger2.debug("一定時間経過しました。")
    viewModel.mutableSubmitted.value = true
}
