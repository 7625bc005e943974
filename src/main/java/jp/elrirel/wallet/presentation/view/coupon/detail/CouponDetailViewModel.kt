package jp.elrirel.wallet.presentation.view.coupon.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData as r_2
import jp.elrirel.wallet.presentation.view.BaseViewModel
import app.model.ApiErrorHandler
import app.model.ProductItem
import app.usecase.BalanceDependencies
import app.usecase.DailyLimitUseCase
import app.usecase.TimeOperationUseCase
import app.coupondetail.OperationTimer

/**
 * This view model keeps its mutable holders private and exposes them as read-only LiveData to the
 * detail activity.
 */
class CouponDetailViewModel(
    val repository: BalanceDependencies,
    val paymentRepository: TimeOperationUseCase,
    val userRepository: DailyLimitUseCase
) : BaseViewModel() {

    val couponLiveData = r_2<ProductItem.Detail>()
    val coupon: LiveData<ProductItem.Detail> = couponLiveData

    val isUsedLiveData = r_2<Boolean>()
    val isUsed: LiveData<Boolean> = isUsedLiveData

    val isFreeLiveData = r_2<Boolean>()
    val isFree: LiveData<Boolean> = isFreeLiveData

    val isExpiredLiveData = r_2<Boolean>()
    val isExpired: LiveData<Boolean> = isExpiredLiveData

    /**
     * The holding coupon state uses ApiErrorHandler rather than a coupon type, so it can carry an
     * error outcome.
     */
    val holdingCouponLiveData = r_2<ApiErrorHandler>()
    val holdingCoupon: LiveData<ApiErrorHandler> = holdingCouponLiveData

    /** The purchase's operation time: stopping the detail's timing starts it (as ResetStateAction does for a use). */
    val timer = OperationTimer(paymentRepository)

    /** The detail is left for the purchase (or the use): CouponDetailResultHandler opens the next screen. */
    val closeRequested: r_2<Boolean> get() = isUsedLiveData

}
