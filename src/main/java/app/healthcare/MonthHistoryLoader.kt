package app.healthcare

import org.threeten.bp.LocalDate as f_2
import jp.elrirel.wallet.presentation.view.health.HealthCareViewModel
import app.model.HealthCareChartData
import app.model.Result2
import kotlinx.coroutines.CoroutineScope

class MonthHistoryLoader(private val viewModel: HealthCareViewModel) : suspend (CoroutineScope) -> Unit {

    /** Runs [load]; the form the dashboard launches. */
    override suspend fun invoke(scope: CoroutineScope) = load()

    
    suspend fun load() {
        val endAt = f_2.now()
        // The range runs from the first day of the current month (same year and month as endAt,
        // day 1) through the present day.
        val startAt = f_2.of(endAt.year, endAt.monthValue, 1)
        
        when (val result = viewModel.repository.getHealthScoreStepHistory(startAt, endAt)) {
            is Result2.Success -> {
                // Chart type 2 is the monthly view; the weekly loader uses 1.
                viewModel.mutableNavigation.value = HealthCareChartData(2, result.value)
            }
            is Result2.Failure -> {
                viewModel.mutableResult.value = result.error
            }
        }
    }
}
