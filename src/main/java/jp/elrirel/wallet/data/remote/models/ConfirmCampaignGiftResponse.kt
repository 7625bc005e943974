package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer of the gift confirmation: the message to show before the gift is received.
 */
@JsonClass(generateAdapter = true)
data class ConfirmCampaignGiftResponse(
    @Json(name = "message") val message: String
)
