/*
 * Runs the view model's current transfer through the history repository and either marks the
 * transfer done or shows the error message. The class wraps this so the loading indicator is
 * cleared in a finally block, whether the call returns normally or throws.
 */
package qr.transfer

import app.model.Result
import app.repository.TransferCoroutine
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun TransferViewModel.doTransferContinuation() {
  // With no transfer data it returns before loading is shown, but the wrapper still posts false.
  val transferData = transfer.value ?: return

  // Result.Empty marks a finished transfer; a Failure carries the error that is shown.
  isLoading.postValue(true)
  when (val result = transferUseCase.historyRepository.execWithCompleteArgWalletNo("コイン送付", TransferCoroutine(transferData, transferUseCase.historyRepository, null))) {
    is Result.Empty -> {
      transferDone.value = true
    }

    is Result.Failure -> {
      errorMessage.value = result.value
    }
  }
}

class DoTransferContinuation(private val viewModel: TransferViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      viewModel.doTransferContinuation()
    } finally {
      viewModel.isLoading.postValue(false)
    }
  }
}
