/*
 * Bundles the coupon, wallet and payment repositories and runs two coupon calls through the coupon
 * repository: listing public coupons, and using a held coupon with the wallet number that
 * execWithResultArgWalletNo hands to its lambda.
 */
package app.usecase

import app.model.CouponUsedInfo
import app.model.ProductItem
import app.model.Result2
import app.repository.CouponRepository
import app.repository.FindAllPublicCouponsCoroutine
import app.repository.PaymentRepository
import app.repository.WalletRepository

/**
 * All three repositories are public properties, so callers can reach them directly as well as
 * through the two coupon methods.
 */
class BalanceDependencies(
    val balanceService: CouponRepository,
    val walletRepository: WalletRepository,
    val cardRepository: PaymentRepository
) {

    /**
     * 公開中のクーポン一覧を取得する
     */
    suspend fun findAllPublicCoupons(): Result2<List<ProductItem.Sale>> =
        balanceService.execWithResult("公開クーポン一覧取得", FindAllPublicCouponsCoroutine(balanceService))

    /**
     * 保有クーポンを利用する
     */
    suspend fun useCoupon(holding: ProductItem.Holding): Result2<CouponUsedInfo> =
        balanceService.execWithResultArgWalletNo("クーポン利用") { walletNo ->
            app.repository.useCoupon(walletNo, holding, balanceService)
        }
}
