/*
 * Sends a transfer notice for the given history through the use case, then sets the favorite-saved
 * flag. The class wraps this as a coroutine block that ignores its scope.
 */
package qr.transfer

import app.model.TransferHistory
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun TransferViewModel.onSaveFavoriteContinuation(
  history: TransferHistory,
) {
  transferUseCase.sendTransferNotice(history)

  favoriteSaved.value = true
}

class OnSaveFavoriteContinuation(
  private val viewModel: TransferViewModel,
  private val history: TransferHistory,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = viewModel.onSaveFavoriteContinuation(history)
}
