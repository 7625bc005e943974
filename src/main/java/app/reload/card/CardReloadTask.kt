package app.reload.card

import app.model.PaymentCode
import app.model.Result
import app.repository.ReloadFromCard
import jp.elrirel.wallet.presentation.view.reload.card.CardReloadViewModel

/**
 * Amount is passed on as the given string; completion sets mutableProcessing, failure sets
 * mutableError, never both.
 */
suspend fun CardReloadViewModel.reloadCard(cardInfo: PaymentCode.PrepaidCardCode, amount: String) {
    when (val result = repository.reloadApi.execWithComplete("プリペイドカードチャージ",
        ReloadFromCard(cardInfo.cardNo, amount, repository.reloadApi, null))) {
        is Result.Empty -> mutableProcessing.value = true
        is Result.Failure -> mutableError.value = result.error
    }
}
