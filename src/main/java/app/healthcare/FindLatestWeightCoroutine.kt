/*
 * Runs the latest-weight lookup once and routes its outcome. On success the value is written into
 * viewModel.selectedItem through a MutableLiveData cast. On failure the error goes to
 * viewModel.result.
 */
package app.healthcare

import androidx.lifecycle.MutableLiveData
import app.model.Result2
import app.repository.FindLatestWeightCoroutine
import jp.elrirel.wallet.presentation.view.health.HealthCareViewModel

suspend fun findLatestWeightCoroutine(viewModel: HealthCareViewModel) {
    val result = viewModel.repository.healthRepository.execWithResult("前回保存した体重取得", { FindLatestWeightCoroutine(viewModel.repository.healthRepository).findLatestWeight() })

    if (result is Result2.Success) {
        (viewModel.selectedItem as MutableLiveData<Any?>).value = result.value
    } else if (result is Result2.Failure) {
        viewModel.result.value = result.error
    }
}
