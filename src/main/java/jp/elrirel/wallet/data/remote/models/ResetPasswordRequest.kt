package jp.elrirel.wallet.data.remote.models

import ac.Json
import ac.JsonClass

/**
 * The generated adapter requires a non-null password in both directions.
 */
@JsonClass(generateAdapter = true)
data class ResetPasswordRequest(
  @Json(name = "password") var password: String
)
