/*
 * Holds a comment attached to a wallet transaction; every field is nullable and defaults to null,
 * so any subset of keys deserializes.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryComment(
    @Json(name = "transaction_id") val transactionId: Long? = null,
    @Json(name = "comment") val comment: String? = null,
    @Json(name = "public") val `public`: Int? = null,
    @Json(name = "id") val id: Long? = null,
    @Json(name = "wallet_no") val walletNo: String? = null,
)
