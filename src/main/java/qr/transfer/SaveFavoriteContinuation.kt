/*
 * Marks the listed history entry with the same wallet number as a favorite, sends a transfer
 * notice, and logs the save. The class wraps this as a coroutine block.
 */
package qr.transfer

import app.model.TransferHistory
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectViewModel
import app.util.Logger2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun TransferSelectViewModel.saveFavoriteContinuation(
  history: TransferHistory,
) {
  // Only the first matching entry is changed. If nothing matches or the list is null, the notice
  // is still sent.
  histories.value?.firstOrNull { it.walletNo == history.walletNo }?.also {
    it.favorite = true
  }

  transferUseCase.sendTransferNotice(history)

  Logger2.d("お気に入りを保存しました。")
}

class SaveFavoriteContinuation(
  private val viewModel: TransferSelectViewModel,
  private val history: TransferHistory,
  completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = viewModel.saveFavoriteContinuation(history)
}
