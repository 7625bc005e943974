/*
 * Fetches healthcare point grants for a date range, groups them by target date, and flags each
 * group as new when its latest grant comes after the day the history screen was opened. A response
 * whose code equals deletedCode gives an empty success, and other failures throw HttpException.
 * FindAchievedHistoriesCoroutine binds the two dates and runs the call as a suspend lambda.
 */
package app.repository

import org.threeten.bp.LocalDate as HealthCareDate
import app.common.fromEpochMillis
import app.model.HealthCareAchievedDetailHistory
import app.model.HealthCareAchievedHistory
import app.model.Result2
import app.util.Logger2
import retrofit2.HttpException

suspend fun HealthCareRepository.findAchievedHistories(
  startDayOfTargetDates: HealthCareDate,
  endDayOfTargetDates: HealthCareDate
): Result2<List<HealthCareAchievedHistory>> {
  // The screen-open day is kept in preferences as epoch millis.
  val viewDate = fromEpochMillis(preferences.getHealthcareViewDate())
  Logger2.log("  取得期間: $startDayOfTargetDates 〜 $endDayOfTargetDates 達成履歴画面を開いた日: $viewDate")
  val response = healthcareApi.getHealthcarePointHistory(
    id = preferences.healthcareId(),
    startDate = startDayOfTargetDates,
    endDate = endDayOfTargetDates
  )
  Logger2.log("レスポンスコード: ${response.code()}")
  // For example, if deletedCode matched a 404, that 404 would show as no history, while a 500
  // would still throw.
  return if (!response.isSuccessful) {
    if (response.code() == deletedCode) {
      Result2.Success(emptyList())
    } else {
      throw HttpException(response)
    }
  } else {
    val healthcareGrantedPoints = response.body()!!
    val groupingBy = healthcareGrantedPoints.groupBy {
      it.grantedTargetDate
    }
    // Each group becomes one history entry, with one detail per grant on that target date.
    val highlights = groupingBy.mapNotNull { (keyTargetDate, values) ->
      // grantedTargetDate ごとのリスト
      val max = values.maxWithOrNull { o1, o2 ->
        val grantedDatetime1 = o1.grantedDatetime
        val grantedDatetime2 = o2.grantedDatetime
        if (grantedDatetime1 < grantedDatetime2) -1 else if (grantedDatetime1 > grantedDatetime2) 1 else 0
      }
      val grantedDatetime = max?.grantedDatetime ?: values.first().grantedDatetime
      // The test is strict, so a grant at exactly the view date is not new.
      val isNewEntry = viewDate.isBefore(grantedDatetime)
      val details = values.map {
        HealthCareAchievedDetailHistory(
          point = it.grantedPoint,
          conditionName = it.grantedConditionName,
          targetDate = it.grantedTargetDate
        )
      }
      // A group whose target date is null is dropped entirely.
      HealthCareAchievedHistory(keyTargetDate ?: return@mapNotNull null, isNewEntry, details)
    }

    Result2.Success(highlights)
  }
}

class FindAchievedHistoriesCoroutine(
  private val repository: HealthCareRepository,
  private val startAt: HealthCareDate,
  private val endAt: HealthCareDate
) : suspend () -> Result2<List<HealthCareAchievedHistory>> {
  override suspend fun invoke() = repository.findAchievedHistories(startAt, endAt)
}
