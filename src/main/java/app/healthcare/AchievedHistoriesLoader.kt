/*
 * Fetches step history and achievement records for the same thirty-day window concurrently in the
 * caller's scope. It then joins the two by calendar day, so only days with an achievement remain.
 * The two nested fetch classes each wrap one repository call over the given bounds. load starts
 * both fetches, then awaits the step history first and the achievements second. On full success it
 * stamps the current time into preferences, clears the reset flag and publishes the sorted list;
 * otherwise the first failing result's error goes to the view model's result.
 */
package app.healthcare

import kotlinx.coroutines.async
import org.threeten.bp.LocalDate as f_2
import org.threeten.bp.ZonedDateTime as t_2
import app.common.fromEpochMillis
import app.common.isSameDay
import kotlinx.coroutines.CoroutineScope as z_2
import jp.elrirel.wallet.presentation.view.health.HealthCareViewModel
import app.util.Logger2
import app.model.HealthCareAchievedHistory
import app.model.HealthCareHistory
import app.model.Result2
import app.repository.FindAchievedHistoriesCoroutine

class AchievedHistoriesLoader(private val viewModel: HealthCareViewModel) {
    
    class HistoriesFetch(
        private val viewModel: HealthCareViewModel,
        private val startAt: f_2,
        private val endAt: f_2
    ) {
        suspend fun load(): Result2<List<HealthCareHistory>> {
            return viewModel.repository.getHealthScoreStepHistory(startAt, endAt)
        }
    }
    
    class AchievedHistoriesFetch(
        private val viewModel: HealthCareViewModel,
        private val startAt: f_2,
        private val endAt: f_2
    ) {
        suspend fun load(): Result2<List<HealthCareAchievedHistory>> {
            val healthRepository = viewModel.repository.healthRepository
            return healthRepository.execWithResult(
                "条件達成によるポイント付与履歴取得",
                FindAchievedHistoriesCoroutine(healthRepository, startAt, endAt)
            )
        }
    }
    
    suspend fun load(scope: z_2) {
        val endAt = f_2.now()
        // The window is the thirty days before today up to today, and
        // both fetches share the same bounds.
        val startAt = endAt.minusDays(30L)
        
        // Both fetches are started before either is awaited, so they run at the same time; if the
        // step history fails, the achievement result is never read.
        val datesDeferred = scope.async {
            HistoriesFetch(viewModel, startAt, endAt).load()
        }
        val achievedDeferred = scope.async {
            AchievedHistoriesFetch(viewModel, startAt, endAt).load()
        }
        
        // When both fetches fail, only the step-history error is published, because it is checked
        // first.
        when (val datesResult = datesDeferred.await()) {
            is Result2.Success -> {
                val dates = datesResult.value
                when (val achievedResult = achievedDeferred.await()) {
                    is Result2.Success -> {
                        // A day that matches several achievements keeps only the first one in list
                        // order; for example, dates on the 1st, 2nd and 3rd with one achievement
                        // given on the 2nd give a single entry for the 2nd.
                        val achievedList = achievedResult.value
                        // Keep only the days with an achievement and attach that achievement to them
                        val newList = dates.filter { history ->
                            achievedList.any { achieved ->
                                achieved.giveDate.isSameDay(history.date)
                            }
                        }.map { history ->
                            HealthCareHistory(
                                date = history.date,
                                data = history.data,
                                achievedHistory = achievedList.firstOrNull { achieved ->
                                    achieved.giveDate.isSameDay(history.date)
                                },
                                itemsForYear = history.itemsForYear
                            )
                        }
                        
                        // The open time is saved in epoch milliseconds, and only after both
                        // fetches have succeeded.
                        viewModel.repository.healthRepository.preferences.setOpenAchievedHistoryEpoch(
                            t_2.now().toInstant().toEpochMilli()
                        )
                        // The log reads the stored value back from preferences rather than reusing
                        // the value just computed.
                        Logger2.log(
                            "達成履歴を開いたので開いた日を更新します。${viewModel.repository.healthRepository.preferences.getOpenAchievedHistoryEpoch().let { fromEpochMillis(it) }}"
                        )
                        
                        viewModel.repository.healthRepository.preferences.setResetAchievedHistory(false)
                        viewModel.mutableAgeOptions.value = newList.sortedWith(ReverseEntryComparator<Any>())
                    }
                    is Result2.Failure -> {
                        viewModel.mutableResult.value = achievedResult.error
                    }
                }
            }
            is Result2.Failure -> {
                viewModel.mutableResult.value = datesResult.error
            }
        }
    }
}
