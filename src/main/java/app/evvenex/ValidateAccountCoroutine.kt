/*
 * Checks the banking tokens by running MinaBankingTokensCheckTask through the gateway. A success
 * value goes to mutableValid, and a failure error goes to mutableNavigation.
 */
package app.evvenex

import app.repository.MinaBankingTokensCheckTask
import app.model.Result2
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadViewModel

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun MinaBankingReloadViewModel.validateAccount() {
    repository.gateway.execWithResult(
        "登録した口座情報の有効無効確認",
        MinaBankingTokensCheckTask(repository.gateway)).run {
        when (this) {
            is Result2.Success -> mutableValid.value = value
            is Result2.Failure -> mutableNavigation.value = error
        }
    }
}
