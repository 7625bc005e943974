/*
 * Holds one rally spot from the remote API, mapping snake_case JSON keys to properties; stampId
 * and type are required, while merchant, address, radius and coordinates default to null.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RallySpot(
    @Json(name = "stamp_id")
    val stampId: Long,
    @Json(name = "type")
    val type: Long,
    @Json(name = "merchant")
    val merchant: Merchant? = null,
    @Json(name = "address")
    val address: String? = null,
    @Json(name = "radius")
    val radius: Long? = null,
    @Json(name = "lat")
    val lat: Double? = null,
    @Json(name = "lng")
    val lng: Double? = null
)
