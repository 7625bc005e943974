/*
 * Wraps the list of MerchantSearchFilter entries found under the JSON key merchant_filters.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantSearchFilters(
    @Json(name = "merchant_filters") val filters: List<MerchantSearchFilter>
)
