/*
 * Holds a numeric status and a text message, both required in the JSON.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneAuthStatusResponse(
    @Json(name = "status") val status: Long,
    @Json(name = "message") val message: String
)
