package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The single details list is required and may not be null.
 */
@JsonClass(generateAdapter = true)
data class ReloadCoins(
        @Json(name = "details")
        val details: List<TransactionCoin>
)
