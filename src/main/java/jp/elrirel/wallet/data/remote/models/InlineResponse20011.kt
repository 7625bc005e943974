/*
 * Merchant usage record mapped to snake_case JSON keys by @Json; because no property is nullable
 * or has a default, its generated adapter requires all six keys.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime as DateTime

@JsonClass(generateAdapter = true)
data class InlineResponse20011 (

    @Json(name = "merchant_id")
    var merchantId: Long,

    @Json(name = "merchant_wallet_no")
    var merchantWalletNo: String,

    @Json(name = "merchant_name")
    var merchantName: String,

    @Json(name = "used_at")
    var usedAt: DateTime,

    @Json(name = "total_used_times")
    var totalUsedTimes: Long,

    @Json(name = "tickets")
    var tickets: List<BookTicketUseWithName>
)
