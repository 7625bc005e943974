/*
 * Saves the given step records through the health repository under a fixed label, then updates the
 * view model according to the outcome.
 */
package app.click

import app.model.HealthCareData
import app.model.Result
import app.repository.HealthCareStepSaver
import jp.elrirel.wallet.presentation.view.MainViewModel
import kotlinx.coroutines.CoroutineScope

class SaveStepCountAction(private val model: MainViewModel, private val steps: List<HealthCareData>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (
            val r = model.manualUseCase.healthRepository.execWithComplete(
                "\u30D8\u30EB\u30B9\u30B1\u30A2\u60C5\u5831\uFF08\u6B69\u6570\uFF09\u306E\u4FDD\u5B58\u51E6\u7406",
                { HealthCareStepSaver(steps, model.manualUseCase.healthRepository).load() }
            )
        ) {
            is Result.Empty -> {
                // Steps are stored on the model only after an Empty result. After a failure the
                // model keeps its previous steps.
                model.steps = steps
                // The dialog flag copies isHealthScoreEnabled, so a successful save with health
                // score disabled sets it to false.
                model.mutableDialogShown.value = model.manualUseCase.isHealthScoreEnabled()
            }
            is Result.Failure -> {
                // Result.Failure carries the error here, not a saved value.
                model.mutableError.value = r.value
            }
        }
    }
}
