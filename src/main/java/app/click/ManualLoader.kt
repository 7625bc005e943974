/*
 * Fetches all usage guide entries through the device info object and publishes their items to the
 * view model.
 */
package app.click

import app.model.Result2 as Result
import app.repository.ManualFindAllCoroutine
import jp.elrirel.wallet.presentation.view.MainViewModel

class ManualLoader(private val viewModel: MainViewModel) {
    
    suspend fun load() {
        val deviceInfo = viewModel.appComponent.deviceInfo
        // On failure the list is set to null instead of being left as it was.
        when (val result = deviceInfo.execWithResult("使い方情報取得", ManualFindAllCoroutine(deviceInfo))) {
            is Result.Success -> viewModel.mutableManuals.value = result.value.items
            is Result.Failure -> viewModel.mutableManuals.value = null
        }
    }
}
