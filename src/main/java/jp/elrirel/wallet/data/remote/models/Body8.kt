/*
 * Request body pairing a required transaction number with a list of TransactionCoin details.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Body8(
        @Json(name = "transaction_no") val transactionNo: String,
        @Json(name = "details") val details: List<TransactionCoin>
)
