/*
 * Looks up a coupon by numeric id through the balance service. The found value goes to
 * couponLiveData, a failure's error goes to holdingCouponLiveData, and any other result posts
 * nothing.
 */
package app.coupondetail

import androidx.lifecycle.MutableLiveData as r_2
import app.model.Result2
import app.repository.CouponFindByIdCoroutine
import jp.elrirel.wallet.presentation.view.coupon.detail.CouponDetailViewModel

suspend fun FindCouponByIdCoroutine(
    vm: CouponDetailViewModel,
    couponId: Long
) {
    val repository = vm.repository
    val service = repository.balanceService
    val task = CouponFindByIdCoroutine(
        service = service,
        couponId = couponId
    )
    val result = service.execWithResult("クーポン詳細取得", task)
    // The cast below lets the untyped success value be posted to couponLiveData.
    if (result is Result2.Success) {
        (vm.couponLiveData as r_2<Any?>).postValue(result.value)
    } else if (result is Result2.Failure) {
        vm.holdingCouponLiveData.postValue(result.error)
    }
}
