/*
 * Request body naming a coin by coin_id together with an amount, both longs.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Body9(
        @Json(name = "coin_id") val coinId: Long,
        @Json(name = "amount") val amount: Long
)
