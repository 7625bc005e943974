/*
 * Fetches sub-campaigns through the card service and publishes their items to the view model.
 */
package app.click

import app.model.Result2 as Result
import app.repository.FindSubCampaigns
import jp.elrirel.wallet.presentation.view.MainViewModel

class SubCampaignLoader(private val viewModel: MainViewModel) {
    
    suspend fun load() {
        val cardService = viewModel.appComponent.cardService
        // Failure sets the list to null, so observers see no sub-campaigns instead of stale ones.
        when (val result = cardService.execWithResult("サブキャンペーン情報取得", FindSubCampaigns(cardService))) {
            is Result.Success -> viewModel.mutableSubCampaigns.value = result.value.items
            is Result.Failure -> viewModel.mutableSubCampaigns.value = null
        }
    }
}
