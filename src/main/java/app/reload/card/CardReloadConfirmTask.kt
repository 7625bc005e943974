package app.reload.card

import app.model.PaymentCode
import app.model.Result2
import app.repository.ReloadConfirmContext
import jp.elrirel.wallet.presentation.view.reload.card.CardReloadViewModel

/**
 * Only checks the card number; a successful lookup publishes the card list, a failure goes to
 * mutableResult instead.
 */
suspend fun CardReloadViewModel.confirmCardReload(cardInfo: PaymentCode.PrepaidCardCode) {
    when (val result =
        repository.reloadApi.execWithResult("プリペイドカードの番号確認",
            ReloadConfirmContext(cardInfo.cardNo, repository.reloadApi, null))) {
        is Result2.Success -> mutableCardList.value = result.value
        is Result2.Failure -> mutableResult.value = result.error
    }
}
