/*
 * Uses a held coupon through the injected repository and publishes the outcome as LiveData: a
 * used-coupon record on success, an API error handler on failure, and a loading flag around the
 * call. Each public LiveData is a read-only view of the mutable field declared just above it.
 * checkOperationStartTime launches the imported checkOperationStartTime function as a separate
 * coroutine; the activity calls it from every onResume.
 */
package jp.elrirel.wallet.presentation.view.coupon.use

import android.content.Context
import javax.inject.Inject as ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch
import app.model.ApiErrorHandler
import app.model.ProductItem as Coupon
import app.coupon.checkOperationStartTime as checkOperationStartTimeCoroutine
import app.model.CouponUsedInfo
import app.model.Result2
import app.usecase.BalanceDependencies
import app.usecase.TimeOperationUseCase

class CouponUseViewModel @ViewModelInject constructor(
    val context: Context,
    val couponRepository: BalanceDependencies,
    val settingsRepository: TimeOperationUseCase
) : BaseViewModel() {
    val mutableCouponDetail: MutableLiveData<CouponUsedInfo> = MutableLiveData()
    val couponDetail: LiveData<CouponUsedInfo> = mutableCouponDetail

    val mutableErrorMessage: MutableLiveData<ApiErrorHandler> = MutableLiveData()
    val errorMessage: LiveData<ApiErrorHandler> = mutableErrorMessage

    val mutableLoading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = mutableLoading

    /** True once the screen was left in the background longer than the operation time-out. */
    val mutableOperationTimeout: MutableLiveData<Boolean> = MutableLiveData()
    val operationTimeout: LiveData<Boolean> = mutableOperationTimeout

    /**
     * Sets loading to true before the repository call and back to false after it. Between those
     * two steps, exactly one of couponDetail or errorMessage receives a value.
     */
    fun useCoupon(holdingCoupon: Coupon.Holding) {
        launch {
            mutableLoading.value = true
            when (val result = couponRepository.useCoupon(holdingCoupon)) {
                is Result2.Success -> mutableCouponDetail.value = result.value
                is Result2.Failure -> mutableErrorMessage.value = result.error
            }
            mutableLoading.value = false
        }
    }

    /**
     * Each call launches a new coroutine; nothing here waits for or cancels an earlier one.
     */
    fun checkOperationStartTime() {
        launch {
            checkOperationStartTimeCoroutine()
        }
    }
}
