/*
 * Stores the given wallet as the view model's current account, then reloads the account.
 */
package app.click

import app.model.Wallet as Wallet2
import jp.elrirel.wallet.presentation.view.MainViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SaveSpecificWalletAction(private val model: MainViewModel, private val wallet: Wallet2) : suspend (CoroutineScope) -> Unit {
    /** The form the compiled callers use; the continuation argument is not used. */
    constructor(model: MainViewModel, wallet: Wallet2, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(model, wallet)

    /**
     * The scope argument is ignored, and the call goes to the plain operator form.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The wallet is assigned first, so it is already in mutableAccount when loadAccount is
        // called.
        model.mutableAccount.value = wallet
        model.loadAccount()
    }
}
