/*
 * Holds one coupon decoded from snake_case JSON keys: required id, name, merchant, amount and
 * integer status, plus an optional image URL, availability and expiry timestamps and an expiry day
 * count that default to null when absent.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime as t_2

@JsonClass(generateAdapter = true)
data class CouponSummary(
    @field:Json(name = "id")
    val id: Long,
    @field:Json(name = "name")
    val name: String,
    @field:Json(name = "merchant")
    val merchant: CouponSummaryMerchant,
    @field:Json(name = "image_url")
    val imageUrl: String? = null,
    @field:Json(name = "amount")
    val amount: Long,
    @field:Json(name = "avail_at") 
    val availAt: t_2? = null,
    @field:Json(name = "expire_at") 
    val expireAt: t_2? = null,
    @field:Json(name = "expire_days")
    val expireDays: Long? = null,
    @field:Json(name = "status")
    val status: Int,
)
