/*
 * Saves one history through the wallet API and records the outcome in the view model; the class
 * wraps this as a coroutine block.
 */
package app.history

import app.model.Result as ActionResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryViewModel

internal suspend fun TransactionHistoryViewModel.storeHouseholdAccountant(history: History) {
    when (val result = repository.walletApi.saveHouseholdAccountants(listOf(history))) {
        // On Empty, the attached label is stored locally only when the history has one, and
        // candidatesLoadingSource is then set to true. A Failure instead passes its value to
        // labelsErrorSource.
        ActionResult.Empty -> {
            if (history.label != null) {
                repository.saveAttachedLabelInfo(history)
            }
            candidatesLoadingSource.value = true
        }
        is ActionResult.Failure -> {
            labelsErrorSource.value = result.value
        }
    }
}

class SaveHouseholdAccountantContinuation(
    private val viewModel: TransactionHistoryViewModel,
    private val history: History,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.storeHouseholdAccountant(history)
}
