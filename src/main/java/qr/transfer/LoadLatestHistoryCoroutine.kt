package qr.transfer

import app.model.Result
import app.repository.toDisplayModel

import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectViewModel

suspend fun TransferSelectViewModel.loadLatestHistory() {
    when (val result = useCase.findLatestHistories()) {
        is Result.Success -> {
            // Favorites are saved to the repository before the list is published, and nothing is
            // written when none are marked.
            val hasFavorite = result.value.any { it.isFavorite }
            if (hasFavorite) {
                val favorites = result.value.filter { it.isFavorite }
                useCase.historyRepository.insertFavorites(favorites.map {
                    it.toDisplayModel()
                })
            }
            // Set on success only; a failure leaves the previous list and sets error.
            latestHistories.value = result.value
        }
        is Result.Failure -> error.value = result.error
    }
}
