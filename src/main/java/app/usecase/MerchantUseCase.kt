/*
 * Gives screens one entry point for merchant and coupon lookups. Each call runs a repository
 * function through execWithResult with a label string. The free-coupon search fetches the full
 * public coupon list and filters it here. The merchant detail lookup turns any failure into null.
 * The remaining searches return the wrapped result unchanged.
 */
package app.usecase

import app.model.ProductItem
import app.model.Result2 as Result
import app.repository.CouponRepository
import app.repository.FindAllPublicCouponsCoroutine
import app.repository.MerchantRepository
import app.model.Merchant2
import app.repository.FindMerchantDetailContinuation
import app.model.Category3
import app.model.MerchantNameQuery
import app.repository.findByCategory
import app.repository.findFavoriteMerchantsContinuation

/**
 * 画面から見た「加盟店に関する業務」の窓口です。
 *
 * @param apiClient クーポン関連をサーバーとやりとりする通信担当
 */
class MerchantUseCase(
    val dataStore: MerchantRepository,
    private val apiClient: CouponRepository,
) {
    /**
     * 指定した加盟店が出している「無料で受け取れるクーポン」の一覧を取り出して返します。
     *
     * まず通信担当を通してサーバーから公開クーポンの一覧をすべて取得し、その中から「持ち主の加盟店が一致する」かつ
     * 「値段が0円＝無料」のものだけを残します。
     * 取得がうまくいかなかったときは、失敗の理由をそのまま呼び出し側へ渡します。
     *
     * @param merchantId クーポンを持っている側の加盟店の番号。これと一致するクーポンだけを残します。
     *
     * @return 成功のときは条件に合う無料クーポンの一覧、失敗のときは原因のエラー
     */
    suspend fun findFreeCouponsByMerchant(
        merchantId: Long,
    ): Result<List<ProductItem.Sale>> {
        // This is a single fetch of every public coupon, and the merchant and price filters below
        // run on that whole list.
        val couponResult = apiClient.execWithResult(
            repositoryName = "公開クーポン一覧取得",
            function = FindAllPublicCouponsCoroutine(apiClient)
        )

        return when (couponResult) {
            is Result.Success -> {
                // Keeps only items whose merchantId equals the argument and whose price is exactly
                // 0L. For example, with merchantId 5, the items (5, 0), (5, 100) and (7, 0) leave
                // only the first. If nothing matches, the result is an empty success, not a
                // failure.
                val freeMerchantCoupons =
                    couponResult.value.asSequence()
                        .filter { it.merchantId == merchantId }
                        .filter { it.price == 0L }
                        .toList()

                Result.Success(freeMerchantCoupons)
            }

            is Result.Failure -> {
                // A new Failure is built so that the error is carried in a result typed as a list
                // of sales.
                Result.Failure(couponResult.error)
            }
        }
    }

    /**
     * 加盟店詳細情報を取得する。取得できなかったときは null
     */
    suspend fun getMerchantDetail(merchantId: Long): Merchant2? =
        when (val result = dataStore.execWithResult("加盟店詳細情報取得", FindMerchantDetailContinuation(dataStore, merchantId, null))) {
            is Result.Success -> result.value
            is Result.Failure -> null
        }

    /** カテゴリーに属する加盟店を検索する */
    suspend fun findMerchantsByCategory(category: Category3): Result<List<Merchant2>> =
        dataStore.execWithResult("カテゴリー別加盟店検索") { dataStore.findByCategory(category) }

    /** お気に入り登録した加盟店を取得する */
    suspend fun findFavoriteMerchants(): Result<List<Merchant2>> =
        dataStore.execWithResult("お気に入り加盟店取得") { findFavoriteMerchantsContinuation(dataStore) }

    /** 加盟店名で検索する */
    suspend fun findMerchantsByKeyword(keyword: MerchantNameQuery): Result<List<Merchant2>> =
        dataStore.execWithResult("加盟店名検索") { app.repository.findMerchantsByKeyword(dataStore, keyword) }

    /** タグで加盟店を検索する */
    suspend fun findMerchantsByTag(tagId: Long): Result<List<Merchant2>> =
        dataStore.execWithResult("タグ別加盟店検索") { app.repository.findMerchantsByTag(dataStore, tagId) }
}
