/*
 * Decides whether the label bottom sheet has anything to show for a history, and wraps that check
 * as a coroutine block.
 */
package app.history

import app.model.Result2 as ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryViewModel

/**
 * selectedHistorySource receives the history paired with doneAt only when the amount lookup
 * succeeds with a non-empty list. An empty list and a failure both publish null.
 */
internal suspend fun TransactionHistoryViewModel.loadBottomSheetLabels(history: History, doneAt: Long?) {
    when (val result = repository.findLabelsByAmount(history.amount)) {
        is ApiResult.Success -> {
            if (result.value.isEmpty()) {
                selectedHistorySource.value = null
            } else {
                selectedHistorySource.value = history to doneAt
            }
        }
        is ApiResult.Failure -> {
            selectedHistorySource.value = null
        }
    }
}

class PrepareForBottomSheetContinuation(
    private val viewModel: TransactionHistoryViewModel,
    private val history: History,
    private val categoryId: Long?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadBottomSheetLabels(history, categoryId)
}
