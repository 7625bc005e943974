package app.repository

import app.mapper.toHistory
import app.model.Result2
import org.threeten.bp.ZonedDateTime as DateTime
import app.util.Logger2

class FindMonthlyHistoryContinuation(private val request: WalletNo, private val repository: TransactionHistoryRepository, private val from: DateTime, private val to: DateTime) : suspend () -> Result2<List<jp.elrirel.wallet.model.History>> {

    override suspend fun invoke() = run {
        // Limited to the first page of 100 entries within the from–to range. The log message
        // treats this range as one month starting at from.
        val history = repository.walletsApi.getHistories(request.value, from, to, limit = 100, offset = 1)
            .map { it.toHistory() }
        Logger2.log("${from}から1ヶ月分の取引履歴情報を取得しました。件数=${history.size}")
        return@run Result2.Success(history)
    }
}
