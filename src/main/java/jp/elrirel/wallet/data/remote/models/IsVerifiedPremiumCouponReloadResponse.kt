/*
 * Response model whose single flag, read from "can_charge", is false when the key is absent.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class IsVerifiedPremiumCouponReloadResponse(
    @Json(name = "can_charge")
    val canCharge: Boolean = false
)
