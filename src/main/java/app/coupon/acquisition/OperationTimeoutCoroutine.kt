/*
 * Suspends for the configured operation timeout, then logs and sets loadingLiveData to true; if
 * the coroutine is cancelled during the delay, neither step runs.
 */
package app.coupon.acquisition

import app.util.Logger2
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionViewModel
import kotlinx.coroutines.delay

class OperationTimeoutCoroutine(
    private val viewModel: CouponAcquisitionViewModel
) {
    suspend operator fun invoke() {
        val numberOfMinuteToOperationTimeout = viewModel.context
            .resources.getInteger(R.integer.number_of_minute_to_operation_time_out)
        // Converts minutes to milliseconds, so 5 becomes 300000; the Long literals make the
        // product a Long, so it does not overflow Int.
        val operationTimeOutLength = numberOfMinuteToOperationTimeout * 60L * 1000L
        delay(operationTimeOutLength)
        Logger2.log("購入画面に入ってから一定時間経過しました。")
        viewModel.loadingLiveData.value = true
    }
}
