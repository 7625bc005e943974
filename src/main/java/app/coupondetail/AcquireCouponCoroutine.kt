/*
 * Buys one unit of the given coupon through the balance service and reports the outcome to the
 * detail view model. Success posts true to isFreeLiveData, failure posts its error to
 * holdingCouponLiveData, and any other result posts nothing.
 */
package app.coupondetail

import app.model.ProductItem
import app.model.PurchaseCoupon
import app.model.Result2
import app.repository.CouponAcquisition
import jp.elrirel.wallet.presentation.view.coupon.detail.CouponDetailViewModel

suspend fun AcquireCouponCoroutine(
    coupon: ProductItem.Detail,
    vm: CouponDetailViewModel
) {
    // The quantity is fixed at one unit of this coupon's id.
    val purchaseItem = PurchaseCoupon(coupon.id, 1L, null)
    val repository = vm.repository
    val service = repository.balanceService
    val result = service.execWithResultArgWalletNo("クーポン購入") { CouponAcquisition(it, purchaseItem, service).load() }
    if (result is Result2.Success) {
        vm.isFreeLiveData.postValue(true)
    } else if (result is Result2.Failure) {
        vm.holdingCouponLiveData.postValue(result.error)
    }
}
