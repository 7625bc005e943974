package app.evvenex

import app.repository.MaintenanceTimeLoader
import app.model.Result2
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadViewModel

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun MinaBankingReloadViewModel.loadMaintenanceTime() {
    // No wallet number is passed; a success value goes to mutableResult and a failure to
    // mutableNavigation.
    repository.gateway.execWithResult(
        "銀行口座チャージのメンテ時間取得",
        MaintenanceTimeLoader(repository.gateway)).run {
        when (this) {
            is Result2.Success -> mutableResult.value = value
            is Result2.Failure -> mutableNavigation.value = error
        }
    }
}
