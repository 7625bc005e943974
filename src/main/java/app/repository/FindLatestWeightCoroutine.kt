/*
 * Fetches the most recent weight reading recorded since the saved health care start time. The
 * start timestamp becomes a date range ending today, and the API returns the weight records for
 * that range. The record with the latest target date is wrapped in Result2.Success. Every failure
 * is thrown as IllegalStateException rather than returned.
 */
package app.repository

import app.common.fromEpochMillis
import app.util.Logger2
import app.model.HealthCareData
import app.model.Result2
import app.rx.helper.MeasurementType
import org.threeten.bp.LocalDate

internal class FindLatestWeightCoroutine(
    private val repository: HealthCareRepository
) {
    suspend fun findLatestWeight(): Result2<HealthCareData> {
        val startDateMilli = repository.preferences.healthCareStartedAt
        // Zero or a negative stored value means no start date was saved, so control falls through
        // to the exception at the end.
        if (startDateMilli > 0) {
            val zoned = fromEpochMillis(startDateMilli)
            val startDate = zoned.toLocalDate()
            val endDate = LocalDate.now()
            Logger2.info(" 取得期間: $startDate 〜 $endDate")
            val response = repository.healthcareApi.getHealthcareData(
                repository.preferences.healthcareId(),
                startDate,
                endDate,
                MeasurementType.weight.value
            )
            // A null body and an empty list both give null here, and both end in the same
            // exception.
            val maxBy = response.body()?.maxByOrNull { it.targetDate }
            if (maxBy == null) {
                val message = "$startDate〜$endDate の体重情報がありません。"
                throw IllegalStateException(message)
            }
            return Result2.Success(
                HealthCareData(
                    date = maxBy.targetDate,
                    weight = maxBy.dataValue
                )
            )
        }
        throw IllegalStateException("ヘルスケアID取得時の開始日がローカルに保存できていません。")
    }
}
