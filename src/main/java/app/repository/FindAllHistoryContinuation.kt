package app.repository

import app.mapper.toHistory
import app.model.Result2
import app.util.Logger2

class FindAllHistoryContinuation(private val repository: TransactionHistoryRepository) : suspend (WalletNo) -> Result2<List<jp.elrirel.wallet.model.History>> {

    override suspend fun invoke(request: WalletNo) = run {
        // Fetches only the first page of at most 100 entries, so older history beyond that is not
        // returned.
        val history = repository.walletsApi.getHistories(request.value, startDate = null, endDate = null, limit = 100, offset = 1)
            .map { it.toHistory() }
        Logger2.log("取引履歴情報を取得しました。件数=${history.size}")
        return@run Result2.Success(history)
    }
}
