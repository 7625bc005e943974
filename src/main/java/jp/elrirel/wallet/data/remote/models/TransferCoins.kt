package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body of a transfer: the coin lines sent to the other wallet.
 */
@JsonClass(generateAdapter = true)
data class TransferCoins(
    @Json(name = "coins") val coins: List<TransactionCoin>
)
