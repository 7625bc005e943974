/*
 * Fetches area locations near the given coordinates from the merchants API and maps them to
 * summaries. It keeps the first entry for each name, sets each entry's distance from the center
 * and sorts them nearest first. A null list from the API becomes an empty result.
 */
package app.repository

import app.mapper.toAreaSummary
import app.model.Area2.AreaLocation2
import app.model.GeoPoint
import app.model.Result2
import com.google.android.gms.maps.model.LatLng

suspend fun MerchantRepository.findNearAreaLocations(
  latitude: Double,
  longitude: Double,
  center: GeoPoint
): Result2<List<AreaLocation2>> {
  val centerLatLng = LatLng(center.latitude, center.longitude)

  val result = merchantsApi
    .getAreaLocations(latitude, longitude, centerLatLng.latitude, centerLatLng.longitude)
    .areaLocations
    ?.map {
      it.toAreaSummary()
    }
    ?.distinctBy {
      it.name
    }
    ?.map {
      // The entry is changed in place, and this has to run before sorting because
      // DistanceComparator needs the distance.
      it.apply {
        distanceFromStartPoint = center.distanceTo(it.lat, it.lng)
      }
    }
    ?.sortedWith(DistanceComparator())
    .orEmpty()

  return Result2.Success(result)
}
