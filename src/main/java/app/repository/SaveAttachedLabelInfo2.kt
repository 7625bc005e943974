/*
 * Writes attached outgoing labels to Firestore under the wallet's householdAccountants document.
 * It then merges them into the repository's in-memory outLabelLinkCache and returns Result.Empty.
 */
package app.repository

import app.model.HistoryItem
import app.model.Result
import kotlinx.coroutines.tasks.await

class SaveAttachedLabelInfo2(
    private val repository: TransactionHistoryRepository,
    private val attachmentLabels: List<HistoryItem>
) : suspend (WalletNo) -> Result {
    override suspend fun invoke(scope: WalletNo): Result {
        val ref = repository.dataSource.expenseCollection("householdAccountants").document(scope.value)
            .collection("attachedOutLabels")
        // For example, 1200 labels are written as three batches of 500, 500 and 200, and each
        // batch is awaited before the next one starts.
        attachmentLabels.chunked(500).forEach { chunk ->
            repository.dataSource.firestore.runBatch { batch ->
                chunk.forEach { label ->
                    batch.set(ref.document(label.id()), label)
                    // Labels are written in batches of at most 500, each committed by its own
                    // runBatch call.
                }
            }.await()
        }
        val linkedLabels = repository.outLabelLinkCache?.toMutableList() ?: mutableListOf()
        // A cached label with the same id is removed and the new label is appended, so updated
        // labels move to the end of the cache.
        attachmentLabels.forEach { label ->
            linkedLabels.find { it.id() == label.id() }?.let {
                linkedLabels.remove(it)
            }
            linkedLabels.add(label)
        }
        repository.outLabelLinkCache = linkedLabels
        return Result.Empty
    }
}
