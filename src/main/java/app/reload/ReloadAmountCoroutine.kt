/*
 * A suspend function object launched as a block; it runs reloadApi.confirm through
 * execWithResultArgWalletNo and stores either the converted items or the error on the view model.
 */
package app.reload

import app.model.ReloadAmount
import app.model.Result2
import app.norrerex.toBalance
import app.repository.confirm
import jp.elrirel.wallet.presentation.view.reload.ReloadViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Counter reload, Next on the amount input: the server confirms the reload of the amount on the
 * chosen coin into the merchant's wallet; the coins it adds go to reloadItems (which opens the
 * confirm step), an error to error.
 */
class ReloadAmountCoroutine(
    private val viewModel: ReloadViewModel,
    private val amount: ReloadAmount,
    private val toWalletNo: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val reloadApi = viewModel.repository.reloadApi
        // confirm gets the wallet number supplied by execWithResultArgWalletNo, then the amount
        // and the target wallet; on success each returned item is converted with toBalance.
        when (val result = reloadApi.execWithResultArgWalletNo("窓口チャージ金額確認") { reloadApi.confirm(it, amount, toWalletNo) }) {
            is Result2.Success -> viewModel.reloadItems.value = result.value.map { it.toBalance() }
            is Result2.Failure -> viewModel.error.value = result.error
        }
    }
}
