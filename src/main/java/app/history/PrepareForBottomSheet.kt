package app.history

import app.model.ApiResult
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryViewModel

private suspend fun TransactionHistoryViewModel.prepareForBottomSheet(history: History, doneAt: Long?) {
    // Labels are looked up by the transaction amount, not by the history's own label.
    when (val result = repository.findLabelsByAmount(history.amount)) {
        is ApiResult.Success -> {
            // With no matching labels the bottom sheet gets null, the same as on failure.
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
