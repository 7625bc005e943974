/*
 * Waits the configured number of minutes, then logs and sets the operation timeout flag to true.
 */
package qr.transfer

import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferViewModel
import kotlinx.coroutines.delay
import app.util.Logger2

suspend fun TransferViewModel.startTimeoutCountContinuation() {
  // Minutes times 60 times 1000 gives milliseconds; for example, 5 minutes waits 300000 ms.
  delay(context.resources.getInteger(R.integer.number_of_minute_to_operation_time_out) * 60L * 1000);

  Logger2.d("バーコード読み取りしてから一定時間経過しました。")

  operationTimeout.value = true
}
