/*
 * Reads candidate income labels from the data source, stores them on the repository and returns
 * them; LabelInfoContinuation wraps that call as an argument-less suspend function.
 */
package app.repository

import app.model.Result2
import app.model.Category2 as UiHistoryItem

/**
 * Also refreshes inHistoryCache with the candidate income labels just read.
 */
suspend fun TransactionHistoryRepository.findInCandidateLabelInfo(): Result2<List<UiHistoryItem>> {
    return dataSource.findCandidateInLabels()
            .also { inHistoryCache = it }
            .toSuccessResult()
}

class LabelInfoContinuation(private val repository: TransactionHistoryRepository) : suspend () -> Result2<List<UiHistoryItem>> {
    override suspend fun invoke() = repository.findInCandidateLabelInfo()
}
