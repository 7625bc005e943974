/*
 * Buys a coupon for one product detail: it builds a PurchaseCoupon from the view model's amount
 * and selected coupon, runs it through the balance service, and posts the returned value or the
 * error to LiveData in the view model.
 */
package app.coupon.acquisition

import androidx.lifecycle.MutableLiveData
import app.model.ProductItem
import app.model.PurchaseCoupon
import app.model.Result2
import app.repository.CouponAcquisition
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionViewModel

class AcquisitionCoroutine(
    private val detail: ProductItem.Detail,
    private val couponViewModel: CouponAcquisitionViewModel
) {
    suspend operator fun invoke() {
        // Both !! throw if the amount or the selected coupon is null, so SliderConfirmListener
        // checks both before it launches this.
        val purchaseCoupon = PurchaseCoupon(
            detail.id, couponViewModel.amount.value!!, couponViewModel.selectedCoupon!!
        )

        val service = couponViewModel.couponRepository.balanceService
        when (val result = service.execWithResultArgWalletNo("クーポン購入") { CouponAcquisition(it, purchaseCoupon, service).load() }) {
            is Result2.Success -> {
                (couponViewModel.detailLiveData as MutableLiveData<Any?>).value = result.value
            }
            is Result2.Failure -> {
                couponViewModel.stateLiveData.value = (result.error)
            }
        }
    }
}
