/*
 * Searches for merchants near the view model's current location through the data store. On success
 * the list is cached in nearbyMerchants and published; on failure the error goes to errorLiveData.
 */
package app.merchant.search

import androidx.lifecycle.MutableLiveData
import app.model.Result2 as Result
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchViewModel
import app.repository.MerchantFindNearByContinuation

suspend fun MerchantSearchViewModel.findNearByCoroutine() {
    // Without a known location the search is skipped and neither LiveData changes.
    val location = currentLocation ?: return
    val dataStore = useCase.dataStore
    val result = dataStore.execWithResult(
        "近くのお店を検索",
        MerchantFindNearByContinuation(dataStore, location)
    )
    when (result) {
        is Result.Success -> {
            // The list is kept in a field as well as in the LiveData, so other view model code can
            // read it directly.
            nearbyMerchants = result.value
            (nearbyMerchantsLiveData as MutableLiveData).value = result.value
        }

        is Result.Failure -> {
            errorLiveData.value = result.error
        }
    }
}
