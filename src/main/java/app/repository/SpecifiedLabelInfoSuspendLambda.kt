/*
 * Fetches the specified out-labels from the transaction history data source and returns them as a
 * success, leaving outHistoryCache untouched.
 */
package app.repository

import app.model.Result2
import jp.elrirel.wallet.model.SpecifiedLabelInfo

internal class SpecifiedLabelInfoSuspendLambda(
        private val repository: TransactionHistoryRepository,
) : suspend () -> Result2<List<SpecifiedLabelInfo>> {

    override suspend fun invoke(): Result2<List<SpecifiedLabelInfo>> {
        return repository.dataSource.findSpecifiedOutLabels().let { Result2.Success(it) }
    }
}
