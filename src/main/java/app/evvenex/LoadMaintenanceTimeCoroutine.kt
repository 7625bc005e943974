/*
 * Loads the maintenance time for MinaBankingReloadViewModel through the gateway. A success value
 * goes to mutableResult and a failure error goes to mutableNavigation.
 * LoadMaintenanceTimeCoroutine wraps the call as a suspend (CoroutineScope) -> Unit block that
 * ignores its scope.
 */
package app.evvenex

import app.repository.MaintenanceTimeLoader
import app.model.Result2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadViewModel

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun MinaBankingReloadViewModel.loadMaintenanceTime() {
    repository.gateway.execWithResult(
        "銀行口座チャージのメンテ時間取得",
        MaintenanceTimeLoader(repository.gateway)::load).run {
        when (this) {
            is Result2.Success -> mutableResult.value = value
            is Result2.Failure -> mutableNavigation.value = error
        }
    }
}

class LoadMaintenanceTimeCoroutine(private val viewModel: MinaBankingReloadViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadMaintenanceTime()
}
