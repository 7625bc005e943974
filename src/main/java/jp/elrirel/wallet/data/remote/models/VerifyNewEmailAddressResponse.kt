/*
 * Wraps one required email string mapped from the JSON key email.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyNewEmailAddressResponse(
    @Json(name = "email") var email: String
)
