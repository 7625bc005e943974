package jp.elrirel.wallet.data.remote.models

import org.threeten.bp.ZonedDateTime as t_2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A single coupon as delivered by the API.
 */
@JsonClass(generateAdapter = true)
data class Coupon(
    @Json(name = "id") var id: Long,
    @Json(name = "name") var name: String,
    @Json(name = "merchant") var merchant: CouponSummaryMerchant,
    @Json(name = "image_url") var imageUrl: String? = null,
    @Json(name = "amount") var amount: Long,
    @Json(name = "avail_at") var availAt: t_2? = null,
    @Json(name = "expire_at") var expireAt: t_2? = null,
    @Json(name = "expire_days") var expireDays: Long? = null,
    @Json(name = "status") var status: Int,
    @Json(name = "available_coins") var availableCoins: List<Coin>,
    @Json(name = "issued") var issued: Long? = null,
    @Json(name = "limit") var limit: Long? = null,
    @Json(name = "user_issued") var userIssued: Long? = null,
    @Json(name = "user_limit") var userLimit: Long? = null,
    @Json(name = "caution") var caution: String? = null,
    @Json(name = "description") var description: String? = null
)
