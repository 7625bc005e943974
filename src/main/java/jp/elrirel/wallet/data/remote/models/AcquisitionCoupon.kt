/*
 * Maps a coupon JSON object whose merchant and detail are parsed by their own models; the avail_at
 * and expire_at timestamps need a ZonedDateTime adapter registered with Moshi.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id, name, merchant, amount, status and detail have no defaults, so each must be present and
 * non-null; the other fields may be missing.
 */
@JsonClass(generateAdapter = true)
data class AcquisitionCoupon(
        @Json(name = "id")
        var id: Long,

        @Json(name = "name")
        var name: String,

        @Json(name = "merchant")
        var merchant: CouponSummaryMerchant,

        @Json(name = "image_url")
        var imageUrl: String? = null,

        @Json(name = "amount")
        var amount: Long,

        @Json(name = "avail_at")
        var availAt: org.threeten.bp.ZonedDateTime? = null,

        @Json(name = "expire_at")
        var expireAt: org.threeten.bp.ZonedDateTime? = null,

        @Json(name = "expire_days")
        var expireDays: Long? = null,

        @Json(name = "status")
        var status: Int,

        @Json(name = "detail")
        var detail: AcquisitionCouponDetail
)
