/*
 * Fetches the version status through execWithResult and, for this call, sets either the splash
 * view model's status or its error, never both.
 */
package app.startup

import jp.elrirel.wallet.presentation.view.start.SplashViewModel
import app.model.Result2
import app.repository.findVersion

internal suspend fun SplashViewModel.checkVersion() {
    val balanceService = useCase.repository
    val outcome = balanceService.execWithResult("バージョンチェック") {
        findVersion(balanceService)
    }
    when (outcome) {
        is Result2.Success -> mutableStatus.value = outcome.value
        is Result2.Failure -> {
            mutableError.value = outcome.error
        }
    }
}
