/*
 * Carries the numeric transaction_id returned by a user payment call as a Long.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DoUserPaymentResponse (
        @Json(name = "transaction_id")
        val transactionId: Long
)
