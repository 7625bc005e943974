package jp.elrirel.wallet.data.remote.models

import moshi.Json
import moshi.JsonClass

/**
 * Both fields are non-null; the response must carry both keys with string values.
 */
@JsonClass(generateAdapter = true)
data class PhoneAuthResponse(
    @Json(name = "auth_phone_number") val authPhoneNumber: String,
    @Json(name = "phone_transaction_id") val phoneTransactionId: String
)
