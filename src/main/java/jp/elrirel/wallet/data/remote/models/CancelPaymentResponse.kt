package jp.elrirel.wallet.data.remote.models

import ac.Json
import ac.JsonClass

/**
 * Single required field, with no default.
 */
@JsonClass(generateAdapter = true)
data class CancelPaymentResponse(
    @field:Json(name = "transaction_id") var transactionId: Long
)
