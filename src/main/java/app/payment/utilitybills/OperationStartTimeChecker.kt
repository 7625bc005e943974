/*
 * Asks the payment repository whether the operation has timed out, using the background timeout in
 * minutes from resources as a Long, and stores the answer in confirmedData.
 */
package app.payment.utilitybills

import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsViewModel

class OperationStartTimeChecker(
    private val viewModel: ActPayUtilityBillsViewModel
)  {
    suspend fun run() {
        // バックグラウンド時の操作タイムアウト判定
        viewModel.confirmedData.value =
            viewModel.paymentRepository.checkOperationTimeout(
                viewModel.context.resources.getInteger(R.integer.number_of_minute_to_operation_time_out_for_background).toLong())
    }
}
