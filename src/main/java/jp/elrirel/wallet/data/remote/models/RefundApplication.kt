/*
 * Describes one refund application: its id, wallet, amount, fee and tax, the per-coin details
 * list, and an optional merchant, nickname, timestamps and status. Moshi maps each property from
 * its snake_case JSON key, and the optional ones default to null when absent.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime as DateTime

@JsonClass(generateAdapter = true)
data class RefundApplication(
    @field:Json(name = "refund_application_id")
    var refundApplicationId: Long,
    @field:Json(name = "wallet_no")
    var walletNo: String,
    @field:Json(name = "amount")
    var amount: Long,
    @field:Json(name = "fee")
    var fee: Long,
    @field:Json(name = "tax")
    var tax: Long,
    @field:Json(name = "details")
    var details: List<TransactionCoinWithName>,
    @field:Json(name = "merchant_name")
    var merchantName: String? = null,
    @field:Json(name = "nickname")
    var nickname: String? = null,
    @field:Json(name = "requested_at")
    var requestedAt: DateTime? = null,
    @field:Json(name = "accepted_at")
    var acceptedAt: DateTime? = null,
    @field:Json(name = "status")
    var status: RefundApplicationStatus? = null
) {
    @JsonClass(generateAdapter = false)
    enum class RefundApplicationStatus(
        private val value:
        String
    ) {
        @Json(name = "REQUESTED")
        REQUESTED("REQUESTED"),
        @Json(name = "ACCEPTED")
        ACCEPTED("ACCEPTED"),
        @Json(name = "CANCELED")
        CANCELED("CANCELED"),
        @Json(name = "REJECTED")
        REJECTED("REJECTED")
    }
}
