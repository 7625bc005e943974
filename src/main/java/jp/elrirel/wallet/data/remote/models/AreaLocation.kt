/*
 * Holds one named location inside an area: its id, its latitude and longitude as BigDecimal, its
 * sort order and the merchants listed there.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class AreaLocation(
    @Json(name = "area_location_id") val areaLocationId: Long,
    @Json(name = "location_name") val locationName: String,
    @Json(name = "lat") val lat: BigDecimal,
    @Json(name = "lng") val lng: BigDecimal,
    @Json(name = "order") val order: Long,
    @Json(name = "merchants") val merchants: List<MerchantSummary>
)
