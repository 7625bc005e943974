/*
 * Holds one area parsed from JSON: its id, name, sort order and the locations that belong to it.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Area(
    @Json(name = "area_id") val areaId: Long,
    @Json(name = "area_name") val areaName: String,
    @Json(name = "order") val order: Long,
    @Json(name = "area_locations") val areaLocations: List<AreaLocation>
)
