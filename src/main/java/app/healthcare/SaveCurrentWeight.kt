/*
 * Saves one weight reading for a given date and reports the outcome through view model state
 * instead of a return value. It exposes an operator invoke, so callers still use it like a
 * function.
 */
package app.healthcare

import app.model.HealthCareData
import app.model.Result
import jp.elrirel.wallet.presentation.view.health.HealthCareViewModel
import kotlinx.coroutines.CoroutineScope
import org.threeten.bp.LocalDate

class SaveCurrentWeight(
    private val nowDate: LocalDate,
    private val weight: Int,
    private val viewModel: HealthCareViewModel,
) {
    /**
     * Empty publishes the saved data through mutableSelectedOption and Failure goes to
     * mutableResult.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only the date and weight are set here, and this same object is what gets published on
        // success.
        val healthCareData = HealthCareData(date = nowDate, weight = weight)
        val result = viewModel
            .repository
            .saveHealthScoreBodyData(healthCareData)
        if (result is Result.Empty) {
            viewModel.mutableSelectedOption.value = healthCareData
        } else if (result is Result.Failure) {
            viewModel.mutableResult.value = result.value
        }
    }
}
