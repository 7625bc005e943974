/*
 * Fetches the latest transfer histories. On success, the favorite entries are first written to the
 * local database as display models, and then the full list, favorites and others, is published. On
 * failure only error is set, and the list keeps its old value.
 */
package qr.transfer

import app.model.Result2 as Result
import app.repository.NavigationUtils

import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectViewModel

suspend fun TransferSelectViewModel.loadLatestHistory() {
    when (val result = transferUseCase.findLatestHistories()) {
        is Result.Success -> {
            val hasFavorite = result.value.any { it.favorite }
            if (hasFavorite) {
                val favorites = result.value.filter { it.favorite }
                transferUseCase.historyRepository.database.dao.insertAll(favorites.map {
                    NavigationUtils.toDisplayModel(it)
                })
            }
            latestHistories.value = result.value
        }
        is Result.Failure -> error.value = result.error
    }
}
