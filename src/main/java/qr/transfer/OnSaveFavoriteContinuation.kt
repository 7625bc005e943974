package qr.transfer

import app.model.TransferHistory
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferViewModel

suspend fun TransferViewModel.onSaveFavoriteContinuation(
  history: TransferHistory,
) {
  transferUseCase.sendTransferNotice(history)

  // Signals completion only after the notice call returns.
  favoriteSaved.value = true
}
