/*
 * Models a JSON object with a single required long, transaction_id.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DoPaymentResponse(
    @Json(name = "transaction_id")
    var transactionId: Long
)
