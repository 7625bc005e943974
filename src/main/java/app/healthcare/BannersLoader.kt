/*
 * Fetches banner items through the health repository and publishes them to the view model's banner
 * state; a failure is dropped, so the previous banner value stays as it was.
 */
package app.healthcare

import jp.elrirel.wallet.presentation.view.health.HealthCareViewModel
import app.model.Result2
import app.repository.FindBannersCoroutine

class BannersLoader(private val viewModel: HealthCareViewModel) {
    
    suspend fun load() {
        val healthRepository = viewModel.repository.healthRepository
        when (val result = healthRepository.execWithResult("ポイント獲得条件情報取得", FindBannersCoroutine(healthRepository))) {
            is Result2.Success -> {
                viewModel.mutableBanners.value = result.value.items
            }
            is Result2.Failure -> { /* ignore */ }
        }
    }
}
