/*
 * Asks the view model's data store for area locations near the given coordinates and area, and
 * publishes a successful result to nearAreaLocationsLiveData.
 */
package app.merchant.search

import androidx.lifecycle.MutableLiveData
import app.model.GeoPoint
import app.model.Result2 as Result
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchViewModel
import app.repository.findNearAreaLocations

suspend fun MerchantSearchViewModel.findNearAreaLocationsCoroutine(
    lat: Double, lon: Double, area: GeoPoint
) {
    val result = useCase.dataStore.execWithResult(
        "現在地から${lat}m以内のエリア位置を取得",
        { useCase.dataStore.findNearAreaLocations(lat, lon, area) })
    // A failure is ignored here, so nothing is posted to errorLiveData and observers keep their
    // previous value.
    when (result) {
        is Result.Success -> {
            (nearAreaLocationsLiveData as MutableLiveData).value = result.value
        }

        is Result.Failure -> Unit
    }
}
