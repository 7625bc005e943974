/*
 * Pairs a key code with the TransactionCoin list to pay with, and both JSON keys are required.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPaymentCoins(
    @Json(name = "key_code") var keyCode: String,
    @Json(name = "pay_with") var payWith: List<TransactionCoin>
)
