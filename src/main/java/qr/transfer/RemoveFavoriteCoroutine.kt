/*
 * Unmarks a favorite both in memory and in the local database; RemoveFavoriteCoroutine wraps this
 * as a launchable block.
 */
package qr.transfer

import app.util.Logger2
import app.model.TransferHistory
import app.repository.NavigationUtils

import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun TransferSelectViewModel.removeFavorite(favorite: TransferHistory) {

    // Only the first history with the same walletNo changes, in place, and histories.value is not
    // reassigned; with no list or no match the delete still runs.
    histories.value?.find { it.walletNo == favorite.walletNo }?.let { history ->
        history.favorite = false
    }

    transferUseCase.historyRepository.database.dao.delete(NavigationUtils.toDisplayModel(favorite))
    Logger2.log("お気に入りを削除しました。")
}

class RemoveFavoriteCoroutine(
    private val viewModel: TransferSelectViewModel,
    private val favorite: TransferHistory,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.removeFavorite(favorite)
}
