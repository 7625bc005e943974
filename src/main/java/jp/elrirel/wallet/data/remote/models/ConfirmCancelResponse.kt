package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer of the cancel confirmation: the message to show.
 */
@JsonClass(generateAdapter = true)
data class ConfirmCancelResponse(
    @Json(name = "message") val message: String
)
