/*
 * Holds the single required transaction_id of a cancel-payment response.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelPaymentResponse(
    @field:Json(name = "transaction_id") var transactionId: Long
)
