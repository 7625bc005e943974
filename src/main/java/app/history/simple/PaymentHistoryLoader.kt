/*
 * Runs one history load for plain payments: it fetches the full history, keeps entries of type
 * PAYMENT, orders them by doneAt descending and posts them to the view model's histories, or posts
 * the error to its summary when the fetch fails. The suspend invoke simply delegates to load.
 */
package app.history.simple

import app.model.Result2
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.presentation.view.history.simple.SimpleTransactionHistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PaymentHistoryLoader(
    private val viewModel: SimpleTransactionHistoryViewModel,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()


    suspend fun load() {
        when (val histories = viewModel.repository.fetchTransactionHistory()) {
            is Result2.Success -> {
                val filteredList = histories.value.filter { it.type == History.Companion.HistoryType.PAYMENT }
                viewModel.mutableHistories.postValue(filteredList.sortedWith(PaymentComparator()))
            }

            is Result2.Failure -> {
                viewModel.mutableSummary.postValue(histories.error)
            }
        }
    }

    // Newest first
    class PaymentComparator: Comparator<History>{
        override fun compare(a: History, b: History): Int {
            // Swapping a and b reverses the natural order; null doneAt values compare lowest and
            // so sort after every dated entry.
            return compareValues(b.doneAt, a.doneAt)
        }
    }
}
