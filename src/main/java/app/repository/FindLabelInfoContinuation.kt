package app.repository

import app.model.Result2

/**
 * A null label list from the data source is still wrapped as Success.
 */
suspend fun TransactionHistoryRepository.findInSpecifiedLabelInfo(): Result2.Success<List<TransactionLabelId>?> {
    return dataSource.findSpecifiedLabelInfo()
        .let(Result2::Success)
}
