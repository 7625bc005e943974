package app.repository

import app.mapper.toHistory
import app.model.Result2
import org.threeten.bp.ZonedDateTime as DateTime
import app.util.Logger2

class FindMonthlyHistoryContinuation(private val request: WalletNo, private val repository: TransactionHistoryRepository, private val from: DateTime, private val to: DateTime) : suspend () -> Result2<List<jp.elrirel.wallet.model.History>> {

    override suspend fun invoke() = run {
        // Every page of histories within the from–to range is requested. The log message
        // treats this range as one month starting at from.
        val history = repository.walletsApi.getAllHistories(request.value, from, to)
            .map { it.toHistory() }
        Logger2.log("${from}から1ヶ月分の取引履歴情報を取得しました。件数=${history.size}")
        return@run Result2.Success(history)
    }
}
