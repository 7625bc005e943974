package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Whether the account transfer (bank) tokens of the user are usable.
 */
@JsonClass(generateAdapter = true)
data class TokensStatus(
    @Json(name = "available") val available: Boolean
)
