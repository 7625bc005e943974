package app.repository

import ak.DateTime
import app.mapper.toHistory
import app.model.Result2
import mk.Logger2

/**
 * Fetches transaction history between the two date-times for the given wallet.
 */
class FindByRangeContinuation(
    private val historyRepository: TransactionHistoryRepository,
    private val rangeStart: DateTime,
    private val rangeEnd: DateTime,
) {
    suspend operator fun invoke(holder: WalletNo): Result2<ArrayList<Any?>> {
        val walletNo = holder.value
        Logger2.log("  取得範囲は $rangeStart 〜 $rangeEnd")
        // Requests only the first page of up to 100 entries, so longer ranges come back cut off.
        val histories = historyRepository.walletsApi.getHistories(walletNo, rangeStart, rangeEnd, 100, 1).map { it.toHistory() }
        Logger2.log("取引履歴情報を取得しました。件数=${histories.size}")
        return Result2.Success(histories as ArrayList<Any?>)
    }
}
