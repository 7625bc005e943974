package app.coupon

import app.model.Result2
import app.model.ProductItem
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.coupon.use.CouponUseViewModel

/**
 * The timeout length in minutes comes from an integer resource; the repository's result is posted
 * as the operation time-out.
 */
suspend fun CouponUseViewModel.checkOperationStartTime() {
    val timeOutMinute: Long = context.resources.getInteger(R.integer.number_of_minute_to_operation_time_out_for_background).toLong()
    mutableOperationTimeout.postValue(settingsRepository.checkOperationTimeout(timeOutMinute))
}

/**
 * A result that is neither Success nor Failure posts nothing.
 */
suspend fun CouponUseViewModel.use(holding: ProductItem.Holding) {
    val couponDetail = couponRepository.useCoupon(holding)
    if (couponDetail is Result2.Success) {
        mutableCouponDetail.postValue(couponDetail.value)
    } else if (couponDetail is Result2.Failure) {
        mutableErrorMessage.postValue(couponDetail.error)
    }
}
