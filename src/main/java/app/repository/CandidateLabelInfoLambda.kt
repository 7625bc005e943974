/*
 * Loads candidate out-labels from the transaction history data source and returns them as a
 * success.
 */
package app.repository

import app.model.Category2
import app.model.Result2

internal class CandidateLabelInfoLambda(
        private val repository: TransactionHistoryRepository,
) : suspend () -> Result2<List<Category2>> {

    override suspend fun invoke(): Result2<List<Category2>> {
        // Each call overwrites outHistoryCache with the fresh list, even when it is empty.
        return repository.dataSource.findCandidateOutLabels().also { repository.outHistoryCache = it }.let { Result2.Success(it) }
    }
}
