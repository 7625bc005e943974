/*
 * Asks timeOperationUseCase whether the operation begun at the given start time has timed out, and
 * posts the answer to operationTimeout.
 */
package app.ticket.acquisition

import androidx.lifecycle.viewModelScope
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionViewModel
import kotlinx.coroutines.launch

fun TicketAcquisitionViewModel.checkOperationStartTimeCoroutine(operationStartTime: Long) {
    viewModelScope.launch {
        val result = timeOperationUseCase.checkOperationTimeout(operationStartTime)
        operationTimeout.value = result
    }
}
