/*
 * Wraps the single required phone_transaction_id string that travels as a JSON object.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneAuthStatusRequest(
    @Json(name = "phone_transaction_id") val phoneTransactionId: String,
)
