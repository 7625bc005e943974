/*
 * Fetches account information for MinaBankingReloadViewModel by running FindAccountInfoAction
 * through the gateway; a failed Result2 sends its error to mutableNavigation.
 * LoadAccountInfoCoroutine wraps the call as a suspend (CoroutineScope) -> Unit block that ignores
 * its scope argument.
 */
package app.evvenex

import app.repository.FindAccountInfoAction
import app.model.Result2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadViewModel

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun MinaBankingReloadViewModel.loadAccountInfo() {
    repository.gateway.execWithResultArgWalletNo(
        "口座情報取得", FindAccountInfoAction(repository.gateway)).run {
        when (this) {
            is Result2.Success -> mutableError.value = value
            is Result2.Failure -> mutableNavigation.value = error
        }
    }
}

class LoadAccountInfoCoroutine(private val viewModel: MinaBankingReloadViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadAccountInfo()
}
