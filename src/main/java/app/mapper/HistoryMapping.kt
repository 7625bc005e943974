package app.mapper

import app.model.DealDetail
import jp.elrirel.wallet.data.remote.models.History.HistoryType
import jp.elrirel.wallet.model.History

fun myWalletHistoryResponse(history: jp.elrirel.wallet.data.remote.models.History) = History(
    id = history.id,
    amount = history.amount,
    doneAt = history.doneAt,
    type = when (history.type) {
        HistoryType.PAYMENT -> History.Deal.Type.PAYMENT
        HistoryType.TRANSFER -> History.Deal.Type.TRANSFER
        HistoryType.RELOAD -> History.Deal.Type.RELOAD
        HistoryType.PAYMENT_REBATE -> History.Deal.Type.PAYMENT_REBATE
        // Both coin and wallet expiry map to the same deal type.
        HistoryType.COIN_EXPIRED -> History.Deal.Type.COIN_POINT_EXPIRED
        HistoryType.WALLET_EXPIRED -> History.Deal.Type.COIN_POINT_EXPIRED
        HistoryType.FEE_SETTLED -> History.Deal.Type.FEE_SETTLED
        HistoryType.PAYMENT_CANCELED -> History.Deal.Type.PAYMENT_CANCELED
        HistoryType.REFUND -> History.Deal.Type.REFUND
        HistoryType.FORCE_REFUND -> History.Deal.Type.FORCE_REFUND
        HistoryType.PAYMENT_REBATE_CANCELED -> History.Deal.Type.PAYMENT_REBATE_CANCELED
        HistoryType.REFUND_CANCELED -> History.Deal.Type.REFUND_CANCELED
        HistoryType.RELOAD_CANCELED -> History.Deal.Type.RELOAD_CANCELED
        HistoryType.GIFT -> History.Deal.Type.GIFT
        HistoryType.COLLECT -> History.Deal.Type.COLLECT
        HistoryType.UTILITY_BILLS_PAYMENT -> History.Deal.Type.UTILITY_BILLS_PAYMENT
        HistoryType.GRANT_POINT -> History.Deal.Type.GRANT_POINT
        HistoryType.PAYMENT_BOOK_TICKET -> History.Deal.Type.PAYMENT_BOOK_TICKET
        HistoryType.CANCEL_PAYMENT_BOOK_TICKET -> History.Deal.Type.CANCEL_PAYMENT_BOOK_TICKET
        else -> History.Deal.Type.OTHER
    },
    dealedWith = history.dealedWith,
    dealedTo = history.dealedWithWalletNo,
    // Point entries below id 1000 first, then coin entries and entries from id 1000 up
    details = history.details
        .map { DealDetail(it.id, name = it.name, amount = it.amount) }
        .let { all ->
            val coins = all.filterNot { !it.name.contains("コイン") && it.id < 1000 }
            // An entry under 1000 whose name has both "ポイント" and "コイン" is in both lists and
            // appears twice. An entry under 1000 with neither word is dropped.
            val points = all.filter { it.name.contains("ポイント") && it.id < 1000 }
            points.plus(coins)
        }
)
