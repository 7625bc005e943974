package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body carrying the amount for a premium coupon reload.
 */
@JsonClass(generateAdapter = true)
data class ConfirmPremiumCouponReloadRequest(
    @Json(name = "amount") val amount: Long
)
