/*
 * Holds a payment request read from JSON with an id, title, amount, limit date, status and
 * merchant, all required and non-null, converted by Moshi's generated adapter.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.threeten.bp.LocalDate

@JsonClass(generateAdapter = true)
data class UrlPaymentClientInfo(
    @Json(name = "id")
    var id: String,
    @Json(name = "title")
    var title: String,
    @Json(name = "amount")
    var amount: Long,
    @Json(name = "limitDate")
    var limitDate: LocalDate,
    @Json(name = "status")
    var status: PaymentStatus,
    @Json(name = "merchant")
    var merchant: Merchant
) {
    @JsonClass(generateAdapter = false)
    enum class PaymentStatus(private val value: String) {
        @Json(name = "UNPAID")
        UNPAID("UNPAID"),
        @Json(name = "COINPAID")
        COINPAID("COINPAID"),
        @Json(name = "CASHPAID")
        CASHPAID("CASHPAID"),
        @Json(name = "CANCELED")
        CANCELED("CANCELED"),
        @Json(name = "EXPIRED")
        EXPIRED("EXPIRED"),
    }
}
