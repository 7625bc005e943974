/*
 * Sets the view model's operation timeout state from the use case's check against the background
 * time-out minutes from resources. The class exposes that check as a coroutine block and does not
 * use its scope or completion.
 */
package qr.transfer

import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun TransferViewModel.checkOperationStartTime() {
  // The resource integer is widened to Long before it is passed as the minute limit.
  operationTimeout.value = timeOperationUseCase.checkOperationTimeout(context.resources.getInteger(R.integer.number_of_minute_to_operation_time_out_for_background).toLong())
}

class CheckOperationStartTimeContinuation(
  private val viewModel: TransferViewModel,
  completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = viewModel.checkOperationStartTime()
}
