package app.repository

import app.model.Result2

internal class CandidateLabelInfoLambda(
        private val repository: TransactionHistoryRepository,
) : suspend () -> Result2<List<OutHistoryCondition.CandidateLabel>> {

    override suspend fun invoke(): Result2<List<OutHistoryCondition.CandidateLabel>> {
        // Stores the fetched labels in the repository's cache before wrapping them, so later
        // readers see the same list that was just returned.
        return repository.dataSource.getOutLabels().also { repository.outHistoryCache = it }.let { Result2.Success(it) }
    }
}
