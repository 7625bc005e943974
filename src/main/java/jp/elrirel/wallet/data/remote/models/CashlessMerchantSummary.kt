/*
 * Holds an optional Float rate and an optional zoned date-time under the JSON keys rate and
 * enable_at, each defaulting to null.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime as DateTime

@JsonClass(
    generateAdapter = true
)
data class CashlessMerchantSummary(
    @Json(name= "rate") var rate: Float? = null,
    @Json(name= "enable_at") var enableAt: DateTime? = null
)
