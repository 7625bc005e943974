/*
 * Loads and cancels refund history for the history view model. Cancel reuses the load, so the list
 * is fetched again after a successful cancel. Results go out through postValue.
 */
package refunds

import app.model.RefundHistory
import app.model.Result
import app.model.Result2
import app.repository.CancelRefundContinuation
import app.repository.findAllHistory
import jp.elrirel.wallet.presentation.view.refund.RefundHistoryViewModel

/**
 * Loads the wallet's refund applications; the full list is kept in allItems for the screen's
 * filter, then published. A failure is published as the message.
 */
suspend fun loadHistory(viewModel: RefundHistoryViewModel) {
    val repository = viewModel.repository.historyApi
    // The history call is given the wallet number as it.
    when (val result = repository.execWithResultArgWalletNo("返金申請履歴取得") { repository.findAllHistory(it) }) {
        is Result2.Success -> {
            // allItems is set before the list is posted, so a filter reading it already sees the
            // new list.
            viewModel.allItems = result.value
            viewModel.mutableItems.postValue(result.value)
        }
        is Result2.Failure -> viewModel.mutableMessage.postValue(result.error)
    }
}

/**
 * Withdraws a requested refund, then loads the history again so the row shows its new status.
 */
suspend fun cancelRefund(viewModel: RefundHistoryViewModel, refundHistory: RefundHistory) {
    val repository = viewModel.repository.historyApi
    // Success here is Result.Empty, which carries no value. A failure posts its value as the
    // message and leaves the list as it was.
    when (val result = repository.execWithComplete("返金申請取消", CancelRefundContinuation(repository, refundHistory.id))) {
        is Result.Empty -> loadHistory(viewModel)
        is Result.Failure -> viewModel.mutableMessage.postValue(result.value)
    }
}
