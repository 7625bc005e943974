/*
 * Request body holding one required password, sent under the JSON key "password".
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordRequest(
  @Json(name = "password") var password: String
)
