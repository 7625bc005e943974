/*
 * Waits for the configured operation timeout, then sets confirmedData to true.
 */
package app.payment.utilitybills

import app.core.TimeWaiter
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsViewModel
import app.util.Logger2 as Logger

class StartTimeoutCountJob(
    private val viewModel: ActPayUtilityBillsViewModel
) {
    suspend fun run() {
        // Converts the minutes from resources to milliseconds; for example, 3 minutes gives 60 × 3
        // × 1000 = 180000.
        val delayTimeMillis =  (60L * viewModel.context.resources.getInteger(R.integer.number_of_minute_to_operation_time_out) * 1000L)
        TimeWaiter.waitFor(delayTimeMillis)

        Logger.debug("バーコード読み取りしてから一定時間経過しました。")
        viewModel.confirmedData.value = true
    }
}
