/*
 * Fetches the whole transaction history, narrows it to TRANSFER entries sorted latest first and
 * posts that list to the view model's histories. A failed fetch instead posts its error to the
 * summary, so the histories keep their previous value. Calling the object as a suspend function
 * performs this load.
 */
package app.history.simple

import app.model.Result2
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.presentation.view.history.simple.SimpleTransactionHistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class TransferHistoryLoader(
    private val viewModel: SimpleTransactionHistoryViewModel,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()


    suspend fun load() {
        when (val histories = viewModel.repository.fetchTransactionHistory()) {
            is Result2.Success -> {
                val filteredList = histories.value.filter { it.type == History.Companion.HistoryType.TRANSFER }
                viewModel.mutableHistories.postValue(filteredList.sortedWith(TransferComparator()))
            }

            is Result2.Failure -> {
                viewModel.mutableSummary.postValue(histories.error)
            }
        }
    }

    // Newest first
    class TransferComparator: Comparator<History>{
        override fun compare(a: History, b: History): Int {
            // With b first, a later doneAt sorts earlier, and an entry with a null doneAt sorts
            // after all dated ones.
            return compareValues(b.doneAt, a.doneAt)
        }
    }
}
