package app.repository

import app.model.Result2

/**
 * Also refreshes inHistoryCache with whatever loadAll returns, including null.
 */
suspend fun TransactionHistoryRepository.findInCandidateLabelInfo(): Result2<List<UiHistoryItem>?> {
    return dataSource.loadAll()
            .also { inHistoryCache = it }
            .toSuccessResult()
}

class LabelInfoContinuation(private val repository: TransactionHistoryRepository) : suspend () -> Result2<List<UiHistoryItem>?> {
    override suspend fun invoke() = repository.findInCandidateLabelInfo()
}
