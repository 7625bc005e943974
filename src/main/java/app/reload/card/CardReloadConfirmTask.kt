/*
 * Confirms a prepaid card number through the reload API and stores either the returned card list
 * or the error on the view model.
 */
package app.reload.card

import app.model.PaymentCode
import app.model.Result2
import app.repository.confirmFromCard
import jp.elrirel.wallet.presentation.view.reload.card.CardReloadViewModel

suspend fun CardReloadViewModel.confirmCardReload(cardInfo: PaymentCode.PrepaidCardCode) {
    // The executor supplies the lambda's argument, which is passed to confirmFromCard together
    // with the card number.
    when (val result =
        repository.reloadApi.execWithResultArgWalletNo("プリペイドカードの番号確認") {
            repository.reloadApi.confirmFromCard(it, cardInfo.cardNo) }) {
        is Result2.Success -> mutableCardList.value = result.value
        is Result2.Failure -> mutableResult.value = result.error
    }
}
