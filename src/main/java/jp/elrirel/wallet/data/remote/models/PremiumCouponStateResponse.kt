/*
 * Holds the single required string carried under the JSON key url.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PremiumCouponStateResponse(
    @Json(name = "url")
    val url: String
)
