/*
 * Carries an optional phone number, sent as phone_number, defaulting to null when omitted.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterPhoneNumberRequest(
  @field:Json(name = "phone_number")
  var phoneNumber: String? = null
)
