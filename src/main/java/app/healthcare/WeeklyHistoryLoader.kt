/*
 * Loads step history from a start date derived from today's day-of-week index up to today. On
 * success it posts the history as chart data to the view model's navigation state; on failure it
 * posts the error. invoke lets the dashboard launch it as a suspend function taking a scope, and
 * that scope is ignored.
 */
package app.healthcare

import org.threeten.bp.LocalDate as f_2
import app.common.dayOfWeekIndex
import jp.elrirel.wallet.presentation.view.health.HealthCareViewModel
import app.model.HealthCareChartData
import app.model.Result2
import kotlinx.coroutines.CoroutineScope

class WeeklyHistoryLoader(private val viewModel: HealthCareViewModel) : suspend (CoroutineScope) -> Unit {

    /** Runs [load]; the form the dashboard launches. */
    override suspend fun invoke(scope: CoroutineScope) = load()

    
    suspend fun load() {
        val endAt = f_2.now()
        val dayOfWeek = endAt.dayOfWeekIndex()
        // The start lies dayOfWeek days before today; an index of 3 starts the range three days
        // ago, and an index of 0 covers today alone.
        val startAt = endAt.minusDays(dayOfWeek)
        
        when (val result = viewModel.repository.getHealthScoreStepHistory(startAt, endAt)) {
            is Result2.Success -> {
                viewModel.mutableNavigation.value = HealthCareChartData(1, result.value)
            }
            is Result2.Failure -> {
                viewModel.mutableResult.value = result.error
            }
        }
    }
}
