package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A tag of the user, in the order the merchant list shows it.
 */
@JsonClass(generateAdapter = true)
data class Tag(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "display_order") val displayOrder: Long
)
