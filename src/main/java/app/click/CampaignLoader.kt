/*
 * Fetches all campaigns through the card service and publishes their items to the view model.
 */
package app.click

import app.model.Result2 as Result
import app.repository.FindAllCampaigns
import jp.elrirel.wallet.presentation.view.MainViewModel

class CampaignLoader(private val viewModel: MainViewModel) {
    
    suspend fun load() {
        val cardService = viewModel.appComponent.cardService
        // Failure clears the campaign list to null rather than keeping stale items.
        when (val result = cardService.execWithResult("キャンペーン情報取得", FindAllCampaigns(cardService))) {
            is Result.Success -> viewModel.mutableCampaigns.value = result.value.items
            is Result.Failure -> viewModel.mutableCampaigns.value = null
        }
    }
}
