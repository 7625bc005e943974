/*
 * Lists the coins used for a payment, with an optional integer cashback that defaults to null.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentCoins (
    @Json(name="pay_with") val payWith: List<TransactionCoin>,
    @Json(name="cashback") val cashback: Int? = null
)
