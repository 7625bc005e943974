/*
 * Holds the user's held coupons as four pairs of LiveData, one pair per availability status: a raw
 * source list filled from the repository and a MediatorLiveData that also listens to the shared
 * searchQuery. findAllByStatus fetches one status in a coroutine and writes that status's source,
 * or posts the error to errorMessage. The mediators emit only through the observers added in init,
 * and each of those observers receives this view model and an index.
 */
package jp.elrirel.wallet.presentation.view.coupon.holding

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import coupon.ui.CouponsFilterObserver
import coupon.ui.CouponsObserver
import coupon.ui.CouponsSelectObserver
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch
import app.model.ApiErrorHandler
import app.model.AvailabilityStatus
import app.model.ProductItem
import app.model.Result2
import app.repository.FindAllCouponsByHoldingTask
import app.usecase.BalanceDependencies

class HoldingCouponsViewModel(private val repository: BalanceDependencies) : BaseViewModel() {
    @JvmField val availableSource = MutableLiveData<List<ProductItem.Holding>>()
    @JvmField val availableCoupons = MediatorLiveData<List<ProductItem.Holding>>()

    @JvmField val notYetAvailableSource = MutableLiveData<List<ProductItem.Holding>>()
    @JvmField val notYetAvailableCoupons = MediatorLiveData<List<ProductItem.Holding>>()

    @JvmField val usedSource = MutableLiveData<List<ProductItem.Holding>>()
    @JvmField val usedCoupons = MediatorLiveData<List<ProductItem.Holding>>()

    @JvmField val expiredSource = MutableLiveData<List<ProductItem.Holding>>()
    @JvmField val expiredCoupons = MediatorLiveData<List<ProductItem.Holding>>()

    val errorMessage = MutableLiveData<ApiErrorHandler>()
    @JvmField val searchQuery = MutableLiveData<String>()

    /**
     * Each mediator gets two sources, its own list and searchQuery, so a change to either one
     * calls the matching observer while the mediator has active observers. A single query change
     * therefore reaches all four mediators.
     */
    init {
        availableCoupons.addSource(availableSource, CouponsObserver(this, 0))
        availableCoupons.addSource(searchQuery, CouponsFilterObserver(this, 0))

        notYetAvailableCoupons.addSource(notYetAvailableSource, CouponsSelectObserver(this, 0))
        notYetAvailableCoupons.addSource(searchQuery, CouponsObserver(this, 1))

        usedCoupons.addSource(usedSource, CouponsFilterObserver(this, 1))
        usedCoupons.addSource(searchQuery, CouponsSelectObserver(this, 1))

        expiredCoupons.addSource(expiredSource, CouponsObserver(this, 2))
        expiredCoupons.addSource(searchQuery, CouponsFilterObserver(this, 2))
    }

    /**
     * Only the source for the requested status changes. For example, a successful USED fetch sets
     * usedSource and leaves the other three lists as they were, while a failure changes no list.
     */
    fun findAllByStatus(status: AvailabilityStatus) {
        launch {
            when (val result = repository.balanceService.execWithResult(
                "保有クーポン一覧取得",
                FindAllCouponsByHoldingTask(status, repository.balanceService)
            )) {
                is Result2.Success -> when (status) {
                    AvailabilityStatus.AVAILABLE -> availableSource.value = result.value
                    AvailabilityStatus.NOT_YET_AVAILABLE -> notYetAvailableSource.value = result.value
                    AvailabilityStatus.USED -> usedSource.value = result.value
                    AvailabilityStatus.EXPIRED -> expiredSource.value = result.value
                }
                is Result2.Failure -> errorMessage.value = result.error
            }
        }
    }
}
