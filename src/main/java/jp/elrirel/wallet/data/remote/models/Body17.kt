/*
 * Request body pairing a BigDecimal transfer amount with a transaction number string.
 */
package jp.elrirel.wallet.data.remote.models

import java.math.BigDecimal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Body17(
        @Json(name = "transfer_amount") var transferAmount: BigDecimal,
        @Json(name = "transaction_no") var transactionNo: String)
