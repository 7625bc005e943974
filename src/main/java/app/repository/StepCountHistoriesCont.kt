package app.repository

import org.threeten.bp.LocalDate as f_2
import app.model.HealthCareHistory
import app.model.Result2
import app.rx.helper.MeasurementType
import app.util.Logger2
import retrofit2.HttpException

/**
 * ヘルスケア情報取得APIから歩数情報を取得する
 */
suspend fun HealthCareRepository.findStepCountHistories(
  startDate: f_2,
  endDate: f_2,
): Result2<List<HealthCareHistory>> {
  Logger2.log("【API実行】ヘルスケア情報取得APIで歩数を取得します。取得期間: $startDate 〜 $endDate")
  val userId = preferences.healthcareUserId()
  val type = MeasurementType.stepCount
  val response =
    healthcareApi.getHealthcareData(userId, startDate, endDate, type.value)
  if (!response.isSuccessful) {
    // A failed response whose code equals notFoundCode is treated as "no step data" and yields an
    // empty list instead of an error.
    if (response.code() == notFoundCode) {
      return Result2.Success(listOf())
    }
    throw HttpException(response)
  }

  return Result2.Success(
    response.body()!!
      .map { HealthCareHistory(it.targetDate, it.dataValue?.toFloat() ?: 0f, null, null) }
  )
}
