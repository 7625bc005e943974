/*
 * Fetches every wallet history from the end of today back 91 days and logs the range and the
 * count. It keeps only TRANSFER entries and maps them with toHistoryModel. TransferHistoryFetch
 * wraps this as a suspend function of the WalletNo.
 */
package app.repository

import app.model.Result2
import jp.elrirel.wallet.model.History as TransactionHistory
import app.util.Logger2
import util.endOfTheDay
import app.mapper.toHistoryModel
import jp.elrirel.wallet.data.remote.models.History

suspend fun TransactionHistoryRepository.findByTransfer(walletNo: WalletNo): Result2<List<TransactionHistory>> {
    val currentAt = org.threeten.bp.ZonedDateTime.now().endOfTheDay()
    // Example: with currentAt at the end of 31 May, startDay is the same time on 1 March.
    val startDay = currentAt.minusDays(91L)
    // One nanosecond is added, so the instant startDay itself is left out of the range.
    val startAt = startDay.plusNanos(1L)
    val endAt = currentAt
    Logger2.log("送付履歴を取得します。取得日 $startAt 〜 $endAt ")
    // Every page of histories is requested, then filtered.
    val list = walletsApi.getAllHistories(walletNo.value, startAt, endAt)
    // This count covers every history type, before the transfer filter.
    Logger2.log("取引履歴情報を取得しました。件数=${list.size}")

    return Result2.Success(
        list.filter { it.type == History.HistoryType.TRANSFER }.map {
            it.toHistoryModel()
        },
    )
}

class TransferHistoryFetch(private val repository: TransactionHistoryRepository) : suspend (WalletNo) -> Result2<List<TransactionHistory>> {
    override suspend fun invoke(walletNo: WalletNo) = repository.findByTransfer(walletNo)
}
