package qr.transfer

import app.util.Logger2
import app.model.TransferHistory
import app.repository.toDisplayModel

import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectViewModel

suspend fun TransferSelectViewModel.removeFavorite(favorite: TransferHistory) {

    // Only the in-memory entry with the same walletNo is unmarked, matched by number rather than
    // by identity.
    histories.value?.find { it.walletNo == favorite.walletNo }?.let { history ->
        history.isFavorite = false
    }

    // The stored favorite is deleted even when no in-memory entry matched.
    useCase.historyRepository.deleteFavorite(favorite.toDisplayModel())
    Logger2.log("お気に入りを削除しました。")
}
