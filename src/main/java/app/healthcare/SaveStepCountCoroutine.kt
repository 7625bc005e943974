/*
 * Saves the given step counts through HealthCareStepSaver. It then updates the view model from the
 * completion result.
 */
package app.healthcare

import app.model.HealthCareData
import app.model.Result
import app.repository.HealthCareStepSaver
import jp.elrirel.wallet.presentation.view.health.HealthCareViewModel

suspend fun saveStepCountCoroutine(viewModel: HealthCareViewModel, stepCounts: List<HealthCareData>) {
    val result = viewModel.repository.healthRepository.execWithComplete("ヘルスケア情報（歩数）の保存処理", { HealthCareStepSaver(stepCounts, viewModel.repository.healthRepository).load() })

    // Result.Empty is treated as the success path. In that case the saved list becomes
    // viewModel.items, and loading takes the repository's health-score flag.
    if (result is Result.Empty) {
        viewModel.items = stepCounts
        viewModel.loading.value = viewModel.repository.isHealthScoreEnabled()
    } else if (result is Result.Failure) {
        viewModel.result.value = result.value
    }
}
