package app.coupon.publicstatus

import jp.elrirel.wallet.presentation.view.coupon.publicstatus.PublicCouponListViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.model.ProductItem
import app.model.Result2
import app.repository.WalletNo
import app.repository.CouponRepository
import app.repository.findAllPublicCouponsCoroutine
import app.repository.findMostRecentUsage

internal suspend fun PublicCouponListViewModel.loadAllPublicCoupons() {
    coroutineScope {
        val balanceService = repository.balanceService
        // Both requests run at once inside coroutineScope, and the function returns only after
        // both have finished.
        val publicCoupons = async {
            balanceService.executeWithResult("公開クーポン一覧取得") {
                findAllPublicCoupons()
            }
        }
        val usageCounts = async {
            balanceService.executeWithResultArgWalletNo("よく使うお店のクーポン取得") { walletNo ->
                recentUsageCoupons(walletNo)
            }
        }
        // The public list decides success; a failed usage-count request never blocks showing the
        // coupons.
        when (val outcome = publicCoupons.await()) {
            is Result2.Success -> {
                val items = outcome.value
                when (val countOutcome = usageCounts.await()) {
                    is Result2.Success -> {
                        val counts = countOutcome.value
                        for (item in items) {
                            // Coupons with no entry in the usage map get a count of zero. The map is
                            // keyed by the wallet number paid to, so the coupon's merchant wallet
                            // number is looked up.
                            item.usageCount = counts[item.walletNo] ?: 0
                        }
                    }

                    is Result2.Failure -> {
                        // The coupons are shown without updated usage counts.
                    }
                }
                // allCoupons keeps the full list so that filtering can always start again from
                // every coupon.
                allCoupons = items
                couponList.value = items
                loaded.value = true
            }

            is Result2.Failure -> {
                // On failure couponList and loaded stay as they were.
                errorSource.value = outcome.error
            }
        }
    }
}

/** execWithResult with the repository as the block's receiver. */
private suspend fun <T> CouponRepository.executeWithResult(
    repositoryName: String,
    block: suspend CouponRepository.() -> Result2<T>
): Result2<T> = execWithResult(repositoryName) { block() }

/** execWithResultArgWalletNo with the repository as the block's receiver. */
private suspend fun <T> CouponRepository.executeWithResultArgWalletNo(
    repositoryName: String,
    block: suspend CouponRepository.(WalletNo) -> Result2<T>
): Result2<T> = execWithResultArgWalletNo(repositoryName) { walletNo -> block(walletNo) }

private suspend fun CouponRepository.findAllPublicCoupons() = findAllPublicCouponsCoroutine()

/** Payment counts per wallet number paid to, over about the last six months. */
private suspend fun CouponRepository.recentUsageCoupons(walletNo: WalletNo) = findMostRecentUsage(walletNo)

/** The coupon's recent usage count (countMostRecentUsage). */
private var ProductItem.Sale.usageCount: Int
    get() = countMostRecentUsage
    set(value) {
        countMostRecentUsage = value
    }
