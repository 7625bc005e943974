/*
 * Holds the merchant nested in a coupon summary, with all three fields required and mapped from
 * snake_case JSON keys.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponSummaryMerchant(
    @field:Json(name = "id")
    val id: Long,
    @field:Json(name = "name")
    val name: String,
    @field:Json(name = "wallet_no")
    val walletNo: String
)
