/*
 * Checks through the repository whether a health care ID exists. On success the value is posted to
 * viewModel.enabled, which is cast to a single-event LiveData. On failure the error goes to
 * viewModel.result.
 */
package app.healthcare

import app.listeners.SingleEventLiveData as LiveEvent
import app.model.Result2
import app.repository.RegisterHealthCareCheck
import jp.elrirel.wallet.presentation.view.health.HealthCareViewModel

suspend fun isRegisterHealthCareCoroutine(viewModel: HealthCareViewModel) {
    val result = viewModel.repository.healthRepository.execWithResult("ヘルスケアIDの存在確認と取得", RegisterHealthCareCheck(viewModel.repository.healthRepository))
    if (result is Result2.Success) {
        (viewModel.enabled as LiveEvent<Any?>).value = result.value
    } else if (result is Result2.Failure) {
        viewModel.result.value = result.error
    }
}
