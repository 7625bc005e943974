/*
 * Loads the health score step history from January 1 of the current year through today. Success
 * goes to mutableNavigation wrapped in HealthCareChartData, and Failure puts its error in
 * mutableResult.
 */
package app.healthcare

import app.model.HealthCareChartData
import app.model.Result2
import jp.elrirel.wallet.presentation.view.health.HealthCareViewModel
import kotlinx.coroutines.CoroutineScope
import org.threeten.bp.LocalDate

class LoadYearHistory(
    private val viewModel: HealthCareViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LocalDate.now().let { healthCareDate ->
            val result = viewModel
                .repository
                .getHealthScoreStepHistory(
                    from = LocalDate.of(healthCareDate.year, 1, 1),
                    to = healthCareDate
                )
            // A result that is neither Success nor Failure leaves the view model unchanged.
            if (result is Result2.Success) {
                viewModel.mutableNavigation.value = HealthCareChartData(3, result.value)
            } else if (result is Result2.Failure) {
                viewModel.mutableResult.value = result.error
            }
        }
    }
}
