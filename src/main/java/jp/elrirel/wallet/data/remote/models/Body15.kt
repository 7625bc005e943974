/*
 * Request body with a coupon id, a number and an optional TransactionCoin list that defaults to
 * null.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Body15(

    @Json(name = "coupon_id")
    val couponId: Long,
    @Json(name = "number")
    val number: Long,
    @Json(name = "details")
    val details: List<TransactionCoin>? = null

)
