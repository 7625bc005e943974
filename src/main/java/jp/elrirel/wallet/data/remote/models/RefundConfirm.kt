/*
 * Six required properties mapped to snake_case JSON names for a generated adapter; none has a
 * default, so every name must be present.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefundConfirm(
    @Json(name = "amount") var amount: Long,
    @Json(name = "fee") var fee: Long,
    @Json(name = "fee_rate") var feeRate: Float,
    @Json(name = "base_fee") var baseFee: Long,
    @Json(name = "tax") var tax: Long,
    @Json(name = "details") var details: List<TransactionCoin>
)
