/*
 * Fetches a wallet's transaction histories between two instants fixed at construction and maps
 * each API record to the app's History model. The wallet number is supplied only when the object
 * is invoked, and the mapped list is returned inside Success.
 */
package app.repository

import org.threeten.bp.ZonedDateTime as DateTime
import app.mapper.toHistory
import app.model.Result2
import app.util.Logger2
import jp.elrirel.wallet.model.History

class FindByRangeContinuation(
    private val historyRepository: TransactionHistoryRepository,
    private val rangeStart: DateTime,
    private val rangeEnd: DateTime,
) : suspend (WalletNo) -> Result2<List<History>> {
    override suspend fun invoke(holder: WalletNo): Result2<List<History>> {
        val walletNo = holder.value
        Logger2.log("  取得範囲は $rangeStart 〜 $rangeEnd")
        // Every page of histories in the range is requested.
        val histories = historyRepository.walletsApi.getAllHistories(walletNo, rangeStart, rangeEnd).map { it.toHistory() }
        Logger2.log("取引履歴情報を取得しました。件数=${histories.size}")
        return Result2.Success(histories)
    }
}
