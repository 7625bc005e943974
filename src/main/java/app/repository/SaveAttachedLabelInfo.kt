/*
 * Writes history items with attached labels to Firestore, under the wallet's document in
 * householdAccountants, in the attachedInLabels subcollection, each keyed by its id(). The writes
 * go in batches, and afterwards the same items are merged into the repository's in-memory link
 * cache. The cache changes only after every batch commit has been awaited, so a failed commit
 * leaves it untouched.
 */
package app.repository

import app.model.HistoryItem
import app.model.Result
import kotlinx.coroutines.tasks.await

class SaveAttachedLabelInfo(
    private val repository: TransactionHistoryRepository,
    private val attachedLabelInfoList: List<HistoryItem>,
    ) : suspend (WalletNo) -> Result {

        override suspend fun invoke(
            walletNo: WalletNo,
        ): Result {
            val ref = repository.dataSource.expenseCollection("householdAccountants").document(walletNo.value).collection("attachedInLabels")
            var batch = repository.dataSource.firestore.batch()
            attachedLabelInfoList.forEachIndexed { index, data ->
                batch.set(ref.document(data.id()), data)
                // A batch holds at most 500 writes, so each full batch of 500 is committed and
                // awaited, and a new batch is started for the writes that follow.
                if (index % 500 == 499) {
                    //最大500つまでなのでコミットする
                    batch.commit().await()
                    batch = repository.dataSource.firestore.batch()
                }
            }
            // Commits the remaining writes. With 1,200 items, indices 499 and 999 commit 500
            // writes each, and this commit sends the last 200.
            batch.commit().await()
            // A null cache is treated as an empty list.
            val prev = repository.inLabelLinkCache ?: emptyList()
            val toMutable = prev.toMutableList()
            attachedLabelInfoList.forEach {
                // The first cached entry with the same id is dropped and the new item is appended
                // at the end, so an updated item moves to the end of the cache.
                val first = toMutable.find { tmp ->
                    tmp.id() == it.id()
                }
                if (first != null) {
                    toMutable.remove(first)
                }
                toMutable.add(it)
            }

            repository.inLabelLinkCache = toMutable
            return Result.Empty
        }

}
