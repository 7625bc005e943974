/*
 * Searches merchants by the tag's id through the view model's use case. On success it stores the
 * merchants and publishes results built against searchParams; on failure it posts the error to
 * apiError.
 */
package app.merchant.search

import app.model.GeoPoint
import app.model.Result2
import app.model.Tag2
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchViewModel

class FindByTagCoroutine(
    val viewModel: MerchantSearchViewModel,
    val tag: Tag2,
    val searchParams: GeoPoint
) {
    suspend operator fun invoke() {
        when (val result = viewModel.merchantUseCase.findMerchantsByTag(tag.id)) {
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
