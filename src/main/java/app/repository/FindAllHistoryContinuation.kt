/*
 * Loads a wallet's whole transaction history with both date bounds null, maps each entry to
 * History, logs the count and returns the list as a success.
 */
package app.repository

import app.mapper.toHistory
import app.model.Result2
import app.util.Logger2

class FindAllHistoryContinuation(private val repository: TransactionHistoryRepository) : suspend (WalletNo) -> Result2<List<jp.elrirel.wallet.model.History>> {

    override suspend fun invoke(request: WalletNo) = run {
        // Every page of histories is requested.
        val history = repository.walletsApi.getAllHistories(request.value, startDate = null, endDate = null)
            .map { it.toHistory() }
        Logger2.log("取引履歴情報を取得しました。件数=${history.size}")
        return@run Result2.Success(history)
    }
}
