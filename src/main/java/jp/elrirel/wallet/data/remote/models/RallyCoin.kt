/*
 * Holds a CoinWithUnit with required seq and amount numbers, plus an optional expireAt timestamp
 * that defaults to null when absent from JSON.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.threeten.bp.OffsetDateTime as DateSelectionHolder

@JsonClass(generateAdapter = true)
data class RallyCoin(
    @Json(name = "coin")
    val coin: CoinWithUnit,
    @Json(name = "seq")
    val seq: Long,
    @Json(name = "amount")
    val amount: Long,
    @Json(name = "expire_at")
    val expireAt: DateSelectionHolder? = null
)
