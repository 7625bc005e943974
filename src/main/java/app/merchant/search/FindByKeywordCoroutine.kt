/*
 * Searches merchants by a name query through the view model's use case and publishes results built
 * against searchParams. A failure goes to apiError.
 */
package app.merchant.search

import app.model.GeoPoint
import app.model.MerchantNameQuery
import app.model.Result2
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchViewModel

class FindByKeywordCoroutine(
    val viewModel: MerchantSearchViewModel,
    val keyword: MerchantNameQuery,
    val searchParams: GeoPoint
) {
    suspend operator fun invoke() {
        val result = viewModel.merchantUseCase.findMerchantsByKeyword(keyword)
        when (result) {
            is Result2.Success -> {
                // Unlike the other searches, this one leaves viewModel.merchants untouched, so it
                // still holds the previous search's list.
                viewModel.searchResults.value = MerchantSearchViewModel.toSearchResults(searchParams, result.value)
            }
            is Result2.Failure -> {
                viewModel.apiError.value = result.error
            }
        }
    }
}
