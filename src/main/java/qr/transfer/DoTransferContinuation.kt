package qr.transfer

import app.model.Result
import app.repository.TransferCoroutine
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferViewModel

suspend fun TransferViewModel.doTransferContinuation() {
  // Without transfer data nothing is sent.
  val transferData = transfer.value ?: return

  // Result.Empty marks failure; a Success carries a message that is shown as an error.
  when (val result = transferUseCase.historyRepository.execute("コイン送付", TransferCoroutine(transferData, transferUseCase.historyRepository, null))) {
    is Result.Empty -> {
      transferFailed.value = true
    }

    is Result.Success<String> -> {
      errorMessage.value = result.value
    }
  }
}
