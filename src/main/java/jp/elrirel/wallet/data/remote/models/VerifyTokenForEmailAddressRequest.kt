/*
 * Holds one required, mutable string that JSON maps to the key "token".
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyTokenForEmailAddressRequest(@Json(name="token") var token: String)
