/*
 * Loads the refresh expiration date for MinaBankingReloadViewModel into mutableTopUp.
 * LoadRefreshExpirationDateCoroutine wraps the call as a suspend (CoroutineScope) -> Unit block
 * that ignores its scope argument.
 */
package app.evvenex

import app.repository.RefreshExpirationLoader
import app.model.Result2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadViewModel

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun MinaBankingReloadViewModel.loadRefreshExpirationDate() {
    repository.gateway.execWithResult(
        "銀行口座チャージ：リフレッシュトークンの有効期限を取得",
        RefreshExpirationLoader(repository.gateway)::load).run {
        when (this) {
            is Result2.Success -> mutableTopUp.value = value
            is Result2.Failure -> mutableTopUp.value = null
        }
    }
}

class LoadRefreshExpirationDateCoroutine(private val viewModel: MinaBankingReloadViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadRefreshExpirationDate()
}
