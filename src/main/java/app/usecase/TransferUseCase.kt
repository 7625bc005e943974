/*
 * Builds the recent-transfer list for sending coins by merging the wallet's transfer history with
 * stored favorites. It also looks up the caller's own wallet together with another wallet by
 * number, and saves a transfer entry as a favorite. findLatestHistories fetches history first and
 * favorites second, and stops at the first failure; getLatestHistory only delegates to it.
 * Favorites are saved by upserting a display model into the transaction repository's database DAO.
 */
package app.usecase

import app.model.Result2
import app.model.TransferHistory
import app.model.Wallet as Wallet2
import app.repository.FindFavoritesAction
import app.repository.NavigationUtils
import app.repository.TransactionHistoryRepository
import app.repository.TransactionRepository
import app.repository.TransferHistoryFetch
import app.repository.WalletRepository
import jp.elrirel.wallet.model.History

class TransferUseCase(
    val historyRepository: TransactionRepository,
    private val transferRepository: TransactionHistoryRepository,
    val walletRepository: WalletRepository
) {
    /**
     * コイン送付の直近の取引履歴を取得する
     */
    suspend fun findLatestHistories(): Result2<List<TransferHistory>> {

        // Either fetch failing returns its error at once, so the favorites query never runs after
        // a history failure.
        val histories = when (val result = transferRepository.execWithResultArgWalletNo(
            "コイン送付の取引履歴取得",
            TransferHistoryFetch(transferRepository)
        )) {
            is Result2.Failure -> return Result2.Failure(result.error)
            is Result2.Success -> result.value
        }

        val favorites = when (val result = historyRepository.execWithResult(
            "送付履歴お気に入り取得",
            FindFavoritesAction(historyRepository)
        )) {
            is Result2.Failure -> return Result2.Failure(result.error)
            is Result2.Success -> result.value
        }

        // Sorting newest first means the first entry seen for each dealer is that dealer's latest
        // transfer.
        val sortedList = histories.sortedWith(DoneAtDescComparatorC<History>())
        // Records which dealer wallet numbers already produced an entry, so each dealer appears
        // once.
        val uniqueDealerMap = mutableMapOf<String, Boolean>()
        val favoriteItems = mutableListOf<TransferHistory>()
        val recentItems = mutableListOf<TransferHistory>()

        for (transferHistory in sortedList) {
            val uniqueDealerWalletNo = transferHistory.dealerWalletNo
            if (uniqueDealerMap.containsKey(uniqueDealerWalletNo).not()) {
                // This dealer was not seen yet, so the first match in the sorted list is the
                // current entry itself, its newest transfer. That self-match is why the !! cannot
                // fail.
                val element = sortedList.firstOrNull { it.dealerWalletNo == uniqueDealerWalletNo }!!
                val dealer = TransferHistory(
                    walletNo = element.dealerWalletNo,
                    name = element.dealerName,
                    latestDoneAt = element.doneAt,
                    latestDealDetails = element.dealDetails,
                    favorite = false
                )
                uniqueDealerMap[uniqueDealerWalletNo] = true
                // A dealer counts as a favorite when any stored favorite has the same wallet
                // number.
                val isFavorite = favorites.any { it.walletNo == uniqueDealerWalletNo }
                if (isFavorite) {
                    dealer.favorite = true
                    favoriteItems.add(dealer)
                } else {
                    recentItems.add(dealer)
                }
            }
        }

        // Favorites are appended after the non-favorite dealers, in the stored order. A favorite
        // with history uses its built entry, with latest date and details; otherwise the stored
        // favorite is used as is. Example: history dealers A, B and C with favorites C and D give
        // A, B, then C built from history, then D as stored.
        for (favorite in favorites) {
            val favoriteItem = favoriteItems.firstOrNull { it.walletNo == favorite.walletNo }
            recentItems.add(favoriteItem ?: favorite)
        }

        // favoriteItems serves only as a lookup; recentItems holds both groups and is what gets
        // returned.
        return Result2.Success(recentItems)
    }

    /**
     * ウォレットを検索する。
     * @param walletNo: 検索するウォレットNo
     */
    suspend fun findWallet(walletNo: String): Result2<Pair<Wallet2, Wallet2>> {
        // The own wallet is fetched first; if that fails, the other wallet is never looked up.
        val myWallet = when (val result = walletRepository.findWallet()) {
            is Result2.Failure -> return Result2.Failure(result.error)
            is Result2.Success -> result.value
        }

        // The pair holds the own wallet first, then the wallet found by walletNo.
        return when (val result = walletRepository.findOtherWallet(walletNo)) {
            is Result2.Failure -> Result2.Failure(result.error)
            is Result2.Success -> Result2.Success(Pair(myWallet, result.value))
        }
    }

    /**
     * コイン送付お気に入りの登録
     */
    suspend fun sendTransferNotice(transfer: TransferHistory) {
        val model = NavigationUtils.toDisplayModel(transfer)
        // Upsert inserts or updates, so saving the same favorite again replaces the stored row
        // rather than adding another.
        historyRepository.database.dao.upsert(model)
    }

    /**
     * Gives the same result as findLatestHistories under another name.
     */
    suspend fun getLatestHistory(): Result2<List<TransferHistory>> = findLatestHistories()
}
