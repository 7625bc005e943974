/*
 * Loads favorite merchants through the view model's use case, stores them, and publishes search
 * results built against searchParams. A failure is posted to apiError instead.
 */
package app.merchant.search

import app.model.GeoPoint
import app.model.Result2
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchViewModel

class FindByFavoriteCoroutine(
    val viewModel: MerchantSearchViewModel,
    val searchParams: GeoPoint
) {
    suspend operator fun invoke() {
        val result = viewModel.merchantUseCase.findFavoriteMerchants()
        when (result) {
            is Result2.Success -> {
                viewModel.merchants = result.value
                viewModel.searchResults.setValue(
                    MerchantSearchViewModel.toSearchResults(
                        point = searchParams,
                        merchants = result.value
                    )
                )
            }
            is Result2.Failure -> {
                viewModel.apiError.value = result.error
            }
        }
    }
}
