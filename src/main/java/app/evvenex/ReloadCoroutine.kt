/*
 * Submits the reload request, together with the currently selected name, through the gateway.
 * Result.Empty signals completion by setting mutableEvent to true, and Result.Failure sends its
 * value to mutableNavigation.
 */
package app.evvenex

import app.repository.MinaBankingReloadCoroutine
import app.model.Result
import app.model.ReloadAmount
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadViewModel

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun MinaBankingReloadViewModel.reload(request: ReloadAmount) {
    repository.gateway.execWithCompleteArgWalletNo(
        "銀行口座チャージ", MinaBankingReloadCoroutine(
            request, selectedName, repository.gateway)).run {
        when (this) {
            is Result.Empty -> mutableEvent.value = true
            is Result.Failure -> mutableNavigation.value = value
        }
    }
}
