/*
 * Binds a repository and a date range so that invoking the object later runs
 * findStepCountHistories(from, to) and returns its Result2 as is.
 */
package app.repository

import org.threeten.bp.LocalDate as HealthCareDate
import app.model.HealthCareHistory
import app.model.Result2

/**
 * 指定期間の歩数履歴を取得する処理（findStepCountHistories）を、execWithResult に渡せる形にしたもの
 */
class HealthScoreStepHistoryAction(
    private val repository: HealthCareRepository,
    private val from: HealthCareDate,
    private val to: HealthCareDate,
) : suspend () -> Result2<List<HealthCareHistory>> {
    override suspend fun invoke() = repository.findStepCountHistories(from, to)
}
