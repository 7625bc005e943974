package app.coupondetail

import app.model.Result2
import jp.elrirel.wallet.presentation.view.coupon.detail.CouponDetailViewModel

/**
 * A failed balance lookup posts false, so the coupon is not treated as over its limit.
 */
suspend fun CheckDayUsageLimitCoroutine(vm: CouponDetailViewModel) {
    val usageResult = vm.userRepository.getDailyRemainingBalance()
    if (usageResult is Result2.Success) {
        // Nothing left for today means the daily limit has been reached
        val isExceeded = usageResult.value.toLong() == 0L
        vm.isExpiredLiveData.postValue(isExceeded)
    } else if (usageResult is Result2.Failure) {
        vm.isExpiredLiveData.postValue(false)
    }
}
