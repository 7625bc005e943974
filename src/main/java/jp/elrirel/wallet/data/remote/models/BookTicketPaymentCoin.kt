/*
 * Holds one coin payment line: a coin id and an amount, both required.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookTicketPaymentCoin(
	@Json(name = "coin_id") var coinId: Long,
	@Json(name = "amount") var amount: Long
)
