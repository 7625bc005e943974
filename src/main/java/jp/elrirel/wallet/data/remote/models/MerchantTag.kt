package jp.elrirel.wallet.data.remote.models

import ac.Json
import ac.JsonClass

/**
 * tag_id is required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class MerchantTag(
    @Json(name = "tag_id")
    var tagId: Long
)
