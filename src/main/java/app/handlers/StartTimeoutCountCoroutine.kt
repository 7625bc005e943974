/*
 * Waits the configured minutes, so a resource value of 5 gives 5 × 60 × 1000 = 300,000 ms, then
 * logs and sets the timeout flag.
 */
package app.handlers

import app.util.Logger2 as Logger
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.payment.PaymentViewModel
import kotlinx.coroutines.delay

class StartTimeoutCountCoroutine(private val viewModel: PaymentViewModel) {
    suspend operator fun invoke() {
        delay(viewModel.context.resources.getInteger(R.integer.number_of_minute_to_operation_time_out).toLong() * 60 * 1000)
        Logger.log("バーコード読み取りしてから一定時間経過しました。")

        viewModel.timeoutLiveData.value = true
    }
}
