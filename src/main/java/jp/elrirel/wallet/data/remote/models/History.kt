/*
 * Describes one wallet history entry as it is read from and written to JSON. Each constructor
 * property carries the JSON key it maps to, and the nested enum names the kinds of entry. Moshi
 * builds these objects through HistoryJsonAdapter, which requires every property except doneAt.
 * doneAt falls back to null when done_at is absent from the object.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime as DateTime

/**
 * generateAdapter = true makes Moshi look for the adapter class HistoryJsonAdapter in this package
 * instead of reflecting over the properties. Renaming, reordering or adding a property here
 * therefore also means changing that adapter's keys, its constructor parameter list and its
 * default mask.
 */
@JsonClass(generateAdapter = true)
data class History(
    @Json(name = "id") val id: Long,

    @Json(name = "type") val type: HistoryType,

    @Json(name = "done_at") val doneAt: DateTime? = null,

    @Json(name = "dealed_with") val dealedWith: String,

    @Json(name = "dealed_with_wallet_no") val dealedWithWalletNo: String,

    @Json(name = "dealed_with_verified") val dealedWithVerified: Int,

    @Json(name = "verified") val verified: Int,

    @Json(name = "amount") val amount: Long,

    @Json(name = "details") val details: List<TransactionCoinWithName>
) {

    @JsonClass(generateAdapter = false)
    enum class HistoryType(private val value: String) {
        @Json(name = "PAYMENT")
        PAYMENT("PAYMENT"),

        @Json(name = "TRANSFER")
        TRANSFER("TRANSFER"),

        @Json(name = "RELOAD")
        RELOAD("RELOAD"),

        @Json(name = "PAYMENT_REBATE")
        PAYMENT_REBATE("PAYMENT_REBATE"),

        @Json(name = "COIN_EXPIRED")
        COIN_EXPIRED("COIN_EXPIRED"),

        @Json(name = "WALLET_EXPIRED")
        WALLET_EXPIRED("WALLET_EXPIRED"),

        @Json(name = "FEE_SETTLED")
        FEE_SETTLED("FEE_SETTLED"),

        @Json(name = "PAYMENT_CANCELED")
        PAYMENT_CANCELED("PAYMENT_CANCELED"),

        @Json(name = "REFUND")
        REFUND("REFUND"),

        @Json(name = "PAYMENT_REBATE_CANCELED")
        PAYMENT_REBATE_CANCELED("PAYMENT_REBATE_CANCELED"),

        @Json(name = "REFUND_CANCELED")
        REFUND_CANCELED("REFUND_CANCELED"),

        @Json(name = "RELOAD_CANCELED")
        RELOAD_CANCELED("RELOAD_CANCELED"),

        @Json(name = "GIFT")
        GIFT("GIFT"),

        @Json(name = "COLLECT")
        COLLECT("COLLECT"),

        @Json(name = "FORCE_REFUND")
        FORCE_REFUND("FORCE_REFUND"),

        @Json(name = "UTILITY_BILLS_PAYMENT")
        UTILITY_BILLS_PAYMENT("UTILITY_BILLS_PAYMENT"),

        @Json(name = "UTILITY_BILLS_REFUND")
        UTILITY_BILLS_REFUND("UTILITY_BILLS_REFUND"),

        @Json(name = "AUTOMATIC_PAYMENT")
        AUTOMATIC_PAYMENT("AUTOMATIC_PAYMENT"),

        @Json(name = "GRANT_POINT")
        GRANT_POINT("GRANT_POINT"),

        @Json(name = "GRANT_POINT_CANCEL")
        GRANT_POINT_CANCEL("GRANT_POINT_CANCEL"),

        @Json(name = "GRANT")
        GRANT("GRANT"),

        @Json(name = "PAYMENT_BOOK_TICKET")
        PAYMENT_BOOK_TICKET("PAYMENT_BOOK_TICKET"),

        @Json(name = "CANCEL_PAYMENT_BOOK_TICKET")
        CANCEL_PAYMENT_BOOK_TICKET("CANCEL_PAYMENT_BOOK_TICKET")
    }
}
