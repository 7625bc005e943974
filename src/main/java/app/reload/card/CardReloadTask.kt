/*
 * Charges a prepaid card with an amount through the reload API and records the outcome on the view
 * model. CardReloadTask wraps that call as a suspend function taking a CoroutineScope, so it can
 * serve as a coroutine body.
 */
package app.reload.card

import app.model.PaymentCode
import app.model.Result
import app.repository.ReloadFromCard
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import jp.elrirel.wallet.presentation.view.reload.card.CardReloadViewModel

suspend fun CardReloadViewModel.reloadCard(cardInfo: PaymentCode.PrepaidCardCode, amount: String) {
    // An Empty result means the charge finished, so processing is set to true; a Failure stores
    // its value as the error.
    when (val result = repository.reloadApi.execWithCompleteArgWalletNo("プリペイドカードチャージ",
        ReloadFromCard(cardInfo.cardNo, amount, repository.reloadApi))) {
        is Result.Empty -> mutableProcessing.value = true
        is Result.Failure -> mutableError.value = result.value
    }
}

/** The reload started from the reload button with the entered PIN. */
class CardReloadTask(
    private val viewModel: CardReloadViewModel,
    private val cardInfo: PaymentCode.PrepaidCardCode,
    private val amount: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the call goes straight to reloadCard with the stored card
     * and amount.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.reloadCard(cardInfo, amount)
}
