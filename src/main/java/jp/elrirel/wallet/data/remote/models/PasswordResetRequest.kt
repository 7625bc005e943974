/*
 * Carries the email for a password reset and an optional requester that defaults to null.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordResetRequest(
    @Json(name = "email") val email: String,
    @Json(name = "requester") val requester: String? = null
)
