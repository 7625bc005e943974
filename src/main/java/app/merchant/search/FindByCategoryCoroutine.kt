/*
 * Runs a merchant search by category through the view model's use case. On success it stores the
 * merchants and publishes results built against searchParams; on failure it posts the error to
 * apiError.
 */
package app.merchant.search

import app.model.Category3
import app.model.GeoPoint
import app.model.Result2
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchViewModel

class FindByCategoryCoroutine(
    val viewModel: MerchantSearchViewModel,
    val category: Category3,
    val searchParams: GeoPoint
) {
    suspend operator fun invoke() {
        val result = viewModel.merchantUseCase.findMerchantsByCategory(category)
        when (result) {
            is Result2.Success -> {
                viewModel.merchants = result.value
                viewModel.searchResults.value = MerchantSearchViewModel.toSearchResults(searchParams, result.value)
            }
            is Result2.Failure -> {
                viewModel.apiError.value = result.error
            }
        }
    }
}
