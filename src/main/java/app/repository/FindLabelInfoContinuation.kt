package app.repository

import app.model.Result2

/**
 * A null label list from the data source is still wrapped as Success.
 */
suspend fun TransactionHistoryRepository.findInSpecifiedLabelInfo(): Result2.Success<List<TransactionLabelId>?> {
    return dataSource.findSpecifiedLabelInfo()
        .let(Result2::Success)
}

class FindLabelInfoContinuation(private val repository: TransactionHistoryRepository) : suspend () -> Result2<List<TransactionLabelId>?> {
    override suspend fun invoke() = repository.findInSpecifiedLabelInfo()
}
