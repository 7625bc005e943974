/*
 * Request body holding a ticket code, a purchase value and a list of TransactionCoin payments.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Body18(
        @Json(name = "ticket_code") var ticketCode: String,
        @Json(name = "purchase") var purchase: Long,
        @Json(name = "payments") var payments: List<TransactionCoin>)
