/*
 * Serves incoming and outgoing transaction history labels and label links, and writes household
 * account histories in one batch. Label lists are kept in memory after their first successful
 * load, so later calls skip the remote fetch. Link lists are returned from their fields whenever
 * those are non-null. These fields live as long as this instance, and nothing here clears them.
 */
package app.repository

import app.api.WalletApi
import app.secure.AppConfig
import app.util.Logger2
import app.model.Category2
import app.model.HistoryItem
import app.model.Result
import app.model.Result2
import app.wallet.integration.Firestore
import app.wallet.integration.HistoryWriter
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.model.Label
import kotlinx.coroutines.tasks.await

class TransactionHistoryRepository(
    val session: AppConfig,
    val walletsApi: WalletApi,
    val dataSource: Firestore
) : BaseRepository(session) {

    private var outLabelCache: List<Label>? = null
    private var inLabelCache: List<Label>? = null

    /**
     * The link caches are public and mutable. The find methods here only read them and hand
     * loading to the coroutine classes when they are empty.
     */
    var outLabelLinkCache: List<HistoryItem>? = null
    var inLabelLinkCache: List<HistoryItem>? = null

    var outHistoryCache: List<Category2>? = null
    var inHistoryCache: List<Category2>? = null

    suspend fun findInLabels(): Result2<List<Label>> {
        val cache = inLabelCache
        return if (cache == null) {
            execWithResult(repositoryName = "取引履歴ラベル（入金）の取得") {
                val labels = dataSource.findInLabels().sortedWith(InLabelOrderComparator())
                // The cache is set inside the block, so it is filled only when the fetch and sort
                // complete. A thrown error leaves it null, and the next call fetches again.
                inLabelCache = labels
                Result2.Success(labels)
            }
        } else {
            Logger2.info("キャッシュ済みの取引履歴ラベル（入金）を返却")
            Result2.Success(cache)
        }
    }

    suspend fun findOutLabels(): Result2<List<Label>> {
        val cache = outLabelCache
        return if (cache == null) {
            execWithResult(repositoryName = "取引履歴ラベル（支出）の取得") {
                val labels = dataSource.findOutLabels().sortedWith(OutLabelOrderComparator())
                outLabelCache = labels
                Result2.Success(labels)
            }
        } else {
            Logger2.info("キャッシュ済みの取引履歴ラベル（支出）を返却")
            Result2.Success(cache)
        }
    }

    suspend fun findInLabelLinks(): Result2<List<HistoryItem>> {
        val cache = inLabelLinkCache
        return if (cache == null) {
            execWithResultArgWalletNo("ラベルの紐付き情報（入金）の取得", FindInAttachedLabelInfoCoroutine(this))
        } else {
            Logger2.info("キャッシュ済みのラベルの紐付き情報（入金）を返却")
            Result2.Success(cache)
        }
    }

    suspend fun findOutLabelLinks(): Result2<List<HistoryItem>> {
        val cache = outLabelLinkCache
        return if (cache == null) {
            execWithResultArgWalletNo("ラベルの紐付き情報（支出）の取得", FindAttachedLabelInfoCont(this))
        } else {
            Logger2.info("キャッシュ済みのラベルの紐付き情報（支出）を返却")
            Result2.Success(cache)
        }
    }

    suspend fun saveHouseholdAccountants(histories: List<History>): Result {
        return execWithCompleteArgWalletNo("家計簿の更新 件数=${histories.size}") { walletNo ->
            val key = walletNo.value
            // Histories go under the householdAccountants collection, in a document keyed by the
            // wallet number value.
            val document = dataSource.expenseCollection(wallet = "householdAccountants").document(key)
            val writer = HistoryWriter(histories, document)
            // The batch applies all writes together, and await suspends until it finishes.
            // Result.Empty is therefore returned only after a successful commit, and a failure is
            // thrown from await.
            dataSource.firestore
                .runBatch(writer)
                .await()
            Result.Empty
        }
    }

    private class OutLabelOrderComparator : Comparator<Label> {
        /**
         * Orders labels ascending by their order field. sortedWith is stable, so labels with equal
         * orders keep their source order.
         */
        override fun compare(o1: Label, o2: Label): Int {
            return compareValues(o1.order, o2.order)
        }
    }

    private class InLabelOrderComparator : Comparator<Label> {
        override fun compare(o1: Label, o2: Label): Int {
            return compareValues(o1.order, o2.order)
        }
    }
}
