/*
 * Fetches the transaction history from the view model's repository, keeps only book-ticket payment
 * entries, sorts them newest first and posts the result to the view model's histories. On failure
 * it posts the error to the summary and leaves the histories as they were. Invoking the object as
 * a suspend function runs the same load.
 */
package app.history.simple

import app.model.Result2
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.presentation.view.history.simple.SimpleTransactionHistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AcquisitionTicketHistoryLoader(
    private val viewModel: SimpleTransactionHistoryViewModel,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()


    suspend fun load() {
        when (val histories = viewModel.repository.fetchTransactionHistory()) {
            is Result2.Success -> {
                val filteredList =
                    histories.value.filter { it.type == History.Companion.HistoryType.PAYMENT_BOOK_TICKET }
                viewModel.mutableHistories.postValue(filteredList.sortedWith(AcquisitionTicketComparator()))
            }

            is Result2.Failure -> {
                viewModel.mutableSummary.postValue(histories.error)
            }
        }
    }

    // Newest first
    class AcquisitionTicketComparator: Comparator<History>{
        override fun compare(a: History, b: History): Int {
            // Arguments are swapped for descending order; compareValues ranks null below any
            // value, so entries without doneAt end up last, and the stable sortedWith keeps equal
            // times in fetched order.
            return compareValues(b.doneAt, a.doneAt)
        }
    }
}
