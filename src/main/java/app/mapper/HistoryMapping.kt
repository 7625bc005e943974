/*
 * Converts a remote wallet history record into the app's History model, copying id, amount, time
 * and counterparty fields directly. The remote type is translated value by value into the app's
 * deal type, with unlisted values falling back to OTHER. The detail lines are rebuilt and
 * reordered so point lines come before coin lines.
 */
package app.mapper

import app.model.DealDetail
import jp.elrirel.wallet.data.remote.models.History.HistoryType
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.model.History.Companion.HistoryType as DealType

fun myWalletHistoryResponse(history: jp.elrirel.wallet.data.remote.models.History) = History(
    id = history.id,
    amount = history.amount,
    doneAt = history.doneAt,
    type = when (history.type) {
        HistoryType.PAYMENT -> DealType.PAYMENT
        HistoryType.TRANSFER -> DealType.TRANSFER
        HistoryType.RELOAD -> DealType.RELOAD
        HistoryType.PAYMENT_REBATE -> DealType.PAYMENT_REBATE
        // Coin expiry and wallet expiry both map to the same combined expiry type, so they can't
        // be told apart after mapping.
        HistoryType.COIN_EXPIRED -> DealType.COIN_POINT_EXPIRED
        HistoryType.WALLET_EXPIRED -> DealType.COIN_POINT_EXPIRED
        HistoryType.FEE_SETTLED -> DealType.FEE_SETTLED
        HistoryType.PAYMENT_CANCELED -> DealType.PAYMENT_CANCELED
        HistoryType.REFUND -> DealType.REFUND
        HistoryType.FORCE_REFUND -> DealType.FORCE_REFUND
        HistoryType.PAYMENT_REBATE_CANCELED -> DealType.PAYMENT_REBATE_CANCELED
        HistoryType.REFUND_CANCELED -> DealType.REFUND_CANCELED
        HistoryType.RELOAD_CANCELED -> DealType.RELOAD_CANCELED
        HistoryType.GIFT -> DealType.GIFT
        HistoryType.COLLECT -> DealType.COLLECT
        HistoryType.UTILITY_BILLS_PAYMENT -> DealType.UTILITY_BILLS_PAYMENT
        HistoryType.GRANT_POINT -> DealType.GRANT_POINT
        HistoryType.PAYMENT_BOOK_TICKET -> DealType.PAYMENT_BOOK_TICKET
        HistoryType.CANCEL_PAYMENT_BOOK_TICKET -> DealType.CANCEL_PAYMENT_BOOK_TICKET
        else -> DealType.OTHER
    },
    dealerName = history.dealedWith,
    dealerWalletNo = history.dealedWithWalletNo,
    // Point entries below id 1000 first, then coin entries and entries from id 1000 up
    dealDetails = history.details
        .map { DealDetail(it.id, name = it.name, amount = it.amount) }
        .let { all ->
            val coins = all.filterNot { !it.name.contains("コイン") && it.id < 1000 }
            val points = all.filter { it.name.contains("ポイント") && it.id < 1000 }
            // An entry below id 1000 whose name has neither word lands in neither list and is left
            // out, while one whose name has both words appears twice.
            points.plus(coins)
        }
)
