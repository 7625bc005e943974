/*
 * Asks the history repository whether the transfer's destination wallet is a favorite. On success
 * it writes that flag into the transfer data, publishes the data as the transfer amount and marks
 * history as loaded; on failure it exposes the error message.
 */
package qr.transfer

import app.model.Result2
import app.model.Transfer
import app.repository.FavoriteChecker
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun TransferViewModel.initContinuation(
  transferData: Transfer,
) {
  when (val result = transferUseCase.historyRepository.execWithResult("送付履歴のお気に入り登録有無") { FavoriteChecker(transferUseCase.historyRepository, transferData.toWalletNo).load() }) {
    is Result2.Success -> {
      // The same Transfer instance is changed and then set as the value, so anything holding it
      // sees the favorite flag.
      transferData.also {
        it.isFavorite = result.value
      }.also(transferAmount::setValue)

      historyLoaded.value = true
    }

    is Result2.Failure -> {
      errorMessage.value = result.error
    }
  }
}

class InitContinuation(
  private val viewModel: TransferViewModel,
  private val transferData: Transfer,
  completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = viewModel.initContinuation(transferData)
}
