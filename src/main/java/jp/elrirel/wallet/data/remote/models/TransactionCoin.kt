package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One coin line of a payment, reload or refund: the balance (coin) id and the amount taken from it.
 */
@JsonClass(generateAdapter = true)
data class TransactionCoin(
    @Json(name = "id") val balanceId: Long,
    @Json(name = "amount") val amount: Long
)
