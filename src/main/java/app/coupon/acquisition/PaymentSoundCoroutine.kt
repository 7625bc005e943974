/*
 * Fetches payment sound data and publishes it to qrCodeDataLiveData. On failure it sets that value
 * to null, so an earlier value does not stay in place.
 */
package app.coupon.acquisition

import app.model.Result2
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionViewModel

// 決済音の準備に使うデータを取得し、失敗時はnullを設定する

suspend fun prepareForPaymentSound(viewModel: CouponAcquisitionViewModel) {
    when (val r = viewModel.couponRepository.cardRepository.findPaymentSound()) {
        is Result2.Success -> {
            viewModel.qrCodeDataLiveData.value = r.value
            return
        }

        is Result2.Failure -> {
            viewModel.qrCodeDataLiveData.value = null
            return
        }
    }
}
