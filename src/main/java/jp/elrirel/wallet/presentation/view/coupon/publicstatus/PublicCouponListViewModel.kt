/*
 * Loads the public coupons on every onStart, keeps the full list in coupons, and publishes a
 * filtered copy to couponList, setting loading before the fetch and clearing it after. query and
 * hideEmpty are plain fields, so changing them shows nothing until filterCoupons runs.
 */
package jp.elrirel.wallet.presentation.view.coupon.publicstatus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch
import app.model.ApiErrorHandler
import app.model.ProductItem
import app.model.Result2
import app.usecase.BalanceDependencies

class PublicCouponListViewModel(val repository: BalanceDependencies) : BaseViewModel() {
    private val loading = MutableLiveData<Boolean>()
    val loadingState = loading

    val couponList = MutableLiveData<List<ProductItem.Sale>>()
    val couponListState = couponList

    val errorSource = MutableLiveData<ApiErrorHandler>()
    val errorMessage = errorSource

    private var coupons: List<ProductItem.Sale>? = null

    /** Every loaded coupon, the list that filtering starts from (the same value as coupons). */
    internal var allCoupons: List<ProductItem.Sale>?
        get() = coupons
        set(value) {
            coupons = value
        }

    /** True once the public coupons have been loaded with their usage counts. */
    internal val loaded = MutableLiveData<Boolean>()

    var query: String? = null
    var hideEmpty: Boolean = false

    /**
     * Does nothing until a load has succeeded. Example with usage counts A=1, B=0, C=4: with
     * hideEmpty, B is dropped and the rest are sorted to C, A, with ties keeping load order;
     * without it, A, B, C stay in load order. In both cases only coupons that match query are
     * kept.
     */
    fun filterCoupons() {
        coupons?.let { cl ->
            val fcl = if (hideEmpty) {
                cl.filter { it.countMostRecentUsage >= 1 }
            } else {
                cl
            }
            val matched = fcl.filter { it.matches(query) }
            // Only the list without empty coupons is ordered by quantity
            couponList.value = if (hideEmpty) matched.sortedByDescending { it.countMostRecentUsage } else matched
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        launch {
            loading.value = true
            when (val result = repository.findAllPublicCoupons()) {
                is Result2.Success -> coupons = result.value
                is Result2.Failure -> errorSource.value = result.error
            }
            // Runs after a failure as well, so a failed refresh publishes the previously loaded
            // list again, if there is one.
            filterCoupons()
            loading.value = false
        }
    }
}
