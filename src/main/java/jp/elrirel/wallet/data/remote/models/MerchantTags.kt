/*
 * Wrapper holding a list of tags under the capitalized key MerchantTags.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantTags(
    @Json(name = "MerchantTags")
    var MerchantTags: List<MerchantTag>
)
