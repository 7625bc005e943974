/*
 * Holds the acquire_id, times and transaction_id values of a JSON response; only transaction_id
 * may be missing or null.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcquireBookTicketResponse(
    @Json(name = "acquire_id")
    val acquireId: Long,
    @Json(name = "times")
    val times: Long,
    @Json(name = "transaction_id")
    val transactionId: Long? = null
)
