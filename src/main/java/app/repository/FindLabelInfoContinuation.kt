/*
 * Exposes the specified label lookup as a suspend function object whose invoke delegates to the
 * extension, which wraps the data source's list in Success.
 */
package app.repository

import app.model.Result2
import jp.elrirel.wallet.model.SpecifiedLabelInfo as TransactionLabelId

/**
 * The specified income labels from the data source, wrapped as Success.
 */
suspend fun TransactionHistoryRepository.findInSpecifiedLabelInfo(): Result2.Success<List<TransactionLabelId>> {
    // Exceptions from the data source propagate; no failure Result2 is built here.
    return dataSource.findSpecifiedInLabels()
        .let { Result2.Success(it) }
}

class FindLabelInfoContinuation(private val repository: TransactionHistoryRepository) : suspend () -> Result2<List<TransactionLabelId>> {
    override suspend fun invoke() = repository.findInSpecifiedLabelInfo()
}
