package app.coupon.publicstatus

import jp.elrirel.wallet.presentation.view.coupon.publicstatus.PublicCouponListViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.model.Result2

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
                            // Coupons with no entry in the usage map get a count of zero.
                            item.usageCount = counts[item.id] ?: 0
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
