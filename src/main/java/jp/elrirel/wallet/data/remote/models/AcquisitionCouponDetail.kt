/*
 * Maps the detail object nested in AcquisitionCoupon, with a required acquisition time and an
 * optional use time.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only usedAt may be missing or null.
 */
@JsonClass(generateAdapter = true)
data class AcquisitionCouponDetail(
        @Json(name = "id")
        var id: Long,

        @Json(name = "period")
        var period: Period,

        @Json(name = "acquired_at")
        var acquiredAt: org.threeten.bp.ZonedDateTime,

        @Json(name = "used_at")
        var usedAt: org.threeten.bp.ZonedDateTime? = null,

        @Json(name = "status")
        var status: Long
)
