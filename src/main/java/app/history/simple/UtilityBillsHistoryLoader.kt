/*
 * Loads utility-bill payment history, but unlike the other loaders it fetches through the
 * repository's walletApi with a FindAllHistoryContinuation instead of fetchTransactionHistory.
 * Entries of type UTILITY_BILLS_PAYMENT are kept, sorted newest first and posted to the view
 * model's histories. A failure result posts its error to the summary instead. Invoking the object
 * runs load.
 */
package app.history.simple

import app.model.Result2
import app.repository.FindAllHistoryContinuation
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.presentation.view.history.simple.SimpleTransactionHistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class UtilityBillsHistoryLoader(
    private val viewModel: SimpleTransactionHistoryViewModel,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()


    suspend fun load() {
        // The string is passed through as a label for the call; the call's outcome is a Result2
        // handled by the branch below.
        val histories = viewModel.repository.walletApi.execWithResultArgWalletNo(
            "取引履歴取得",
            FindAllHistoryContinuation(
                viewModel.repository.walletApi
            )
        )

        when (histories) {
            is Result2.Success -> {
                val filteredList =  histories.value.filter { it.type == History.Companion.HistoryType.UTILITY_BILLS_PAYMENT }
                viewModel.mutableHistories.postValue(filteredList.sortedWith(UtilityBillsComparator()))
            }
            is Result2.Failure -> {
                viewModel.mutableSummary.postValue(histories.error)
            }
        }
    }

    // Newest first
    class UtilityBillsComparator: Comparator<History>{
        override fun compare(a: History, b: History): Int {
            // Reversed arguments give descending doneAt; null values rank lowest, so undated bills
            // are listed last.
            return compareValues(b.doneAt, a.doneAt)
        }
    }
}
