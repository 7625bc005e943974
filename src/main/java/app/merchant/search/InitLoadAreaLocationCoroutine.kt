/*
 * Loads area-grouped merchant lists through the data store, searching within a radius read from an
 * integer resource. It then publishes either the lists or the error to the view model's LiveData.
 */
package app.merchant.search

import androidx.lifecycle.MutableLiveData
import app.model.Result2 as Result
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchViewModel
import app.repository.FindAreasCoroutine

suspend fun MerchantSearchViewModel.initLoadAreaLocationCoroutine() {
    val dataStore = useCase.dataStore
    // Because the radius is a resource value, it can differ by resource qualifier without any code
    // change.
    val radius = context.resources.getInteger(R.integer.area_location_radius).toDouble()
    val result = dataStore.execWithResult(
        "エリア別加盟店一覧取得",
        FindAreasCoroutine(dataStore, radius)
    )

    when (result) {
        is Result.Success -> {
            (areaMerchantsLiveData as MutableLiveData).value = result.value
        }

        is Result.Failure -> {
            errorLiveData.value = result.error
        }
    }
}
