/*
 * Carries the same properties as RefundConfirm plus refund_application_id. All are required and
 * mutable, and the class is marked for a generated adapter that uses the @Json names.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefundRequest(
    @Json(name = "refund_application_id") var refundApplicationId: Long,
    @Json(name = "amount") var amount: Long,
    @Json(name = "fee") var fee: Long,
    @Json(name = "fee_rate") var feeRate: Float,
    @Json(name = "base_fee") var baseFee: Long,
    @Json(name = "tax") var tax: Long,
    @Json(name = "details") var details: List<TransactionCoin>
)
