package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A coin line with the coin's name, as the server returns it in histories and gifts.
 */
@JsonClass(generateAdapter = true)
data class TransactionCoinWithName(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "amount") val amount: Long
)
