/*
 * Holds one wallet transaction record: amount, time, kind, counterpart dealer and deal details. It
 * also carries a household-ledger label and memo, which unlike the other fields are mutable and
 * can be attached after construction. HistoryType classifies records, and typeLabel turns a kind
 * into a localized string from the app's resources. doneAt may be null, so callers must handle a
 * record with no time.
 */
package jp.elrirel.wallet.model

import org.threeten.bp.ZonedDateTime as DateTime
import android.content.Context
import androidx.annotation.Keep
import app.model.DealDetail
import java.io.Serializable
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.History.Companion.HistoryType
import jp.elrirel.wallet.model.History.Companion.HistoryType.*

@Keep
data class History(
    val id: Long,
    val amount: Long,
    val doneAt: DateTime?,
    val type: HistoryType,
    val dealerName: String,
    val dealerWalletNo: String,
    val dealDetails: List<DealDetail>,
    // 家計簿
    var label: Label? = null,
    var memo: String? = null,
) : Serializable {

    // The enum sits inside the companion object, so other code refers to it as
    // History.Companion.HistoryType, as the label info classes do.
    companion object {
        enum class HistoryType {
            PAYMENT,
            TRANSFER,
            RELOAD,
            COIN_POINT_EXPIRED,
            FEE_SETTLED,
            PAYMENT_CANCELED,
            REFUND,
            REFUND_CANCELED,
            FORCE_REFUND,
            PAYMENT_REBATE,
            PAYMENT_REBATE_CANCELED,
            RELOAD_CANCELED,
            GIFT,
            COLLECT,
            UTILITY_BILLS_PAYMENT,
            GRANT_POINT,
            PAYMENT_BOOK_TICKET,
            CANCEL_PAYMENT_BOOK_TICKET,
            OTHER,
        }

        /**
         * The when covers every constant with no else branch, so a new constant will not compile
         * until a string resource is mapped for it here; the resulting text depends on the
         * context's locale.
         */
        fun typeLabel(context: Context, type: HistoryType): String =
            when (type) {
                PAYMENT -> context.getString(R.string.history_payment)
                TRANSFER -> context.getString(R.string.history_transfer)
                RELOAD -> context.getString(R.string.history_reload)
                COIN_POINT_EXPIRED -> context.getString(R.string.history_coin_point_expired)
                FEE_SETTLED -> context.getString(R.string.history_fee_settled)
                PAYMENT_CANCELED -> context.getString(R.string.history_payment_canceled)
                REFUND -> context.getString(R.string.history_refund)
                REFUND_CANCELED -> context.getString(R.string.history_refund_canceled)
                FORCE_REFUND -> context.getString(R.string.history_force_refund)
                PAYMENT_REBATE -> context.getString(R.string.history_payment_rebase)
                PAYMENT_REBATE_CANCELED -> context.getString(R.string.history_payment_rebase_canceled)
                RELOAD_CANCELED -> context.getString(R.string.history_reload_cancel)
                GIFT -> context.getString(R.string.history_campaign_gift)
                COLLECT -> context.getString(R.string.history_correct)
                UTILITY_BILLS_PAYMENT -> context.getString(R.string.history_utility_bills)
                GRANT_POINT -> context.getString(R.string.history_grant_point)
                PAYMENT_BOOK_TICKET -> context.getString(R.string.history_payment_book_ticket)
                CANCEL_PAYMENT_BOOK_TICKET -> context.getString(R.string.history_cancel_payment_book_ticket)
                OTHER -> context.getString(R.string.history_other_type)
            }
    }

    // Sets both fields together, so passing null for either one clears it. Because label and memo
    // are constructor properties of a data class, equals and hashCode change after this call.
    fun combineHouseholdAccountant(label: Label?, memo: String?) {
        this.label = label
        this.memo = memo
    }
}
