/*
 * Mutable banner record mapping JSON image_url, url and order; all three are required and
 * non-null.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
    data class HealthCareBanner(
    @Json(name = "image_url") var imageUrl: String,
    @Json(name = "url") var url: String,
    @Json(name = "order") var order: Int
)
