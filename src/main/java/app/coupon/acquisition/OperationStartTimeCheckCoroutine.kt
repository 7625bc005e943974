/*
 * Reads the background timeout in minutes from resources and passes it to the payment repository's
 * timeout check. The returned value goes into loadingLiveData, which OperationTimeoutCoroutine
 * also sets.
 */
package app.coupon.acquisition

import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionViewModel

class OperationStartTimeCheckCoroutine(
    private val viewModel: CouponAcquisitionViewModel
) {
    suspend operator fun invoke() {
        // 決済画面に入って時間の経ちすぎをチェック
        val timeout = viewModel.context.resources
            .getInteger(R.integer.number_of_minute_to_operation_time_out_for_background)
        val isTimeoutLiveData = viewModel.paymentRepository.checkOperationTimeout(timeout.toLong())
        viewModel.loadingLiveData.value = isTimeoutLiveData
    }
}
