/*
 * Confirms a reload amount for MinaBankingReloadViewModel. confirmBankCharge runs
 * ConfirmReloadAction with the request through the gateway. On success the value goes to
 * mutableHistory, and on failure the error goes to mutableNavigation. ConfirmBankChargeCoroutine
 * wraps that call as a suspend (CoroutineScope) -> Unit block and ignores the scope it receives.
 */
package app.evvenex

import app.repository.ConfirmReloadAction
import app.model.Result2
import app.model.ReloadAmount
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadViewModel

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun MinaBankingReloadViewModel.confirmBankCharge(
    request: ReloadAmount
) {
    repository.gateway.execWithResultArgWalletNo(
        "銀行口座チャージ金額確認", ConfirmReloadAction(request, repository.gateway)).run {
        when (this) {
            is Result2.Success -> mutableHistory.value = value
            is Result2.Failure -> mutableNavigation.value = error
        }
    }
}

class ConfirmBankChargeCoroutine(private val viewModel: MinaBankingReloadViewModel, private val request: ReloadAmount, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.confirmBankCharge(request)
}
