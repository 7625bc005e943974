package app.repository

import app.model.Result2

internal class SpecifiedLabelInfoSuspendLambda(
        private val repository: TransactionHistoryRepository,
) : suspend () -> Result2<OutHistoryCondition.SpecifiedLabel> {

    override suspend fun invoke(): Result2<OutHistoryCondition.SpecifiedLabel> {
        return repository.dataSource.getOutSpecifiedLabelInfo().let { Result2.Success(it) }
    }
}
