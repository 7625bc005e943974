/*
 * Looks up a coupon by code through the balance service. The found value goes to couponLiveData, a
 * failure's error goes to holdingCouponLiveData, and other results post nothing.
 */
package app.coupondetail

import androidx.lifecycle.MutableLiveData as r_2
import app.model.Result2
import app.repository.CouponFindByCodeCoroutine
import jp.elrirel.wallet.presentation.view.coupon.detail.CouponDetailViewModel

suspend fun FindCouponByCodeCoroutine(
    vm: CouponDetailViewModel,
    code: String
) {
    val repository = vm.repository
    val service = repository.balanceService
    val task = CouponFindByCodeCoroutine(
        service = service,
        code = code
    )
    val result = service.execWithResult("クーポン詳細取得", task)
    // couponLiveData is cast to MutableLiveData<Any?> so the untyped result value can be posted.
    if (result is Result2.Success) {
        (vm.couponLiveData as r_2<Any?>).postValue(result.value)
    } else if (result is Result2.Failure) {
        vm.holdingCouponLiveData.postValue(result.error)
    }
}
