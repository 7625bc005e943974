/*
 * Data class holding one tag identifier, read from the JSON key tag_id.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantTag(
    @Json(name = "tag_id")
    var tagId: Long
)
