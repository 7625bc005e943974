/*
 * Reads the most recent height record from the health-care API for the period from the locally
 * saved start time up to today, and wraps it as HealthCareData; FindLatestHeightContinuation
 * exposes the same call as an argument-less suspend function.
 */
package app.repository

import org.threeten.bp.LocalDate as f_2
import app.common.fromEpochMillis
import app.util.Logger2
import app.model.HealthCareData
import app.model.Result2
import app.rx.helper.MeasurementType
import kotlin.coroutines.Continuation

suspend fun HealthCareRepository.findLatestHeight(): Result2<HealthCareData> {
    val startMillis = preferences.healthCareStartedAt
    // A zero or negative saved time means no start time was stored, so no query range can be
    // built.
    if (startMillis <=0L)
        throw IllegalStateException("ヘルスケアID取得時の開始日がローカルに保存できていません。")
    val startDate = fromEpochMillis(startMillis).toLocalDate()

    val endDate = f_2.now()
    Logger2.log(" 取得期間: " + startDate + " 〜 " + endDate)

    val response = healthcareApi.getHealthcareData(
            id = preferences.healthcareId(),
            startDate = startDate,
            endDate = endDate,
            dataType = MeasurementType.height.value
    )
    // A null body and an empty list both throw; otherwise the entry with the greatest targetDate
    // wins, so records for 1 Mar and 5 Mar give 5 Mar.
    val data = response.body()?.maxByOrNull {it.targetDate} ?: throw IllegalStateException("$startDate〜$endDate の身長情報がありません。")
    return HealthCareData(
            date = data.targetDate,
            height = data.dataValue
    ).toSuccessResult()
}

class FindLatestHeightContinuation(private val repository: HealthCareRepository, completion: Continuation<*>?) :
    suspend () -> Result2<HealthCareData> {
    override suspend fun invoke() = repository.findLatestHeight()
}
