/*
 * One merchant search filter made of three required strings, mapped from the JSON keys image_url,
 * search_type and search_value.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantSearchFilter(
    @Json(name = "image_url")
    val imageUrl: String,
    @Json(name = "search_type")
    val searchType: String,
    @Json(name = "search_value")
    val searchValue: String
)
