/*
 * Loads the wallet and the point-usage setting in parallel, then fills the coupon acquisition view
 * model's LiveData from them. A failure in either result is posted to stateLiveData and stops
 * further updates. Only when both succeed does it start the operation timeout and publish the
 * selected coupon, the wallet and the setting.
 */
package app.coupon.acquisition

import androidx.lifecycle.viewModelScope
import app.model.ProductItem
import app.model.Result2
import app.model.User
import app.model.User.Companion.withUsePoint
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * ウォレットとポイント利用設定を並行して取得し、画面の状態を初期化するコルーチン。
 */
suspend fun CoroutineScope.initializeCoupon(viewModel: CouponAcquisitionViewModel, state: ProductItem.Detail) {
    // Both requests start before either is awaited, so they run concurrently.
    val walletDef = async { viewModel.couponRepository.walletRepository.findWallet() }
    val usePointDef = async { viewModel.userRepository.getPointUsageSetting() }
    val wallet = when (val r = walletDef.await()) {
        is Result2.Success -> r.value
        is Result2.Failure -> {
            viewModel.stateLiveData.value = r.error
            return
        }
    }
    when (val r = usePointDef.await()) {
        is Result2.Success -> {
            // This is launched in viewModelScope rather than the receiver scope, so the timeout
            // keeps running after this function returns.
            viewModel.viewModelScope.launch {
                OperationTimeoutCoroutine(viewModel)() }
            viewModel.selectedCouponLiveData.value = state
            // The wallet's identity must be a User here, or the cast throws.
            viewModel.couponLiveData.value = wallet.copy(identity = (wallet.identity as User).withUsePoint(r.value))
            viewModel.isAvailableLiveData.value = r.value
        }
        is Result2.Failure -> {
            viewModel.stateLiveData.value = r.error
        }
    }
}
