/*
 * Holds one balance entry: id, transferable and refundable Int values, amount and name, plus
 * optional details that default to null when omitted.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Balance(
    @Json(name = "id") val id: Long,
    @Json(name = "transferable") val transferable: Int,
    @Json(name = "refundable") val refundable: Int,
    @Json(name = "amount") val amount: Long,
    @Json(name = "name") val name: String,
    @Json(name = "details") val details: List<CoinLifeTime>? = null
)
