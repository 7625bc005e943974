package app.listeners2

import app.model.Result2
import app.repository.TokenRefreshCoroutine
import jp.elrirel.wallet.presentation.view.account.UserAccountAttentionViewModel

private suspend fun UserAccountAttentionViewModel.refreshCoroutine() {
    val result = this.repository.pointService.runWithTokenRefresh("トークンリフレッシュ", TokenRefreshCoroutine(repository.pointService, null))
    // Success updates the status and failure updates the error. Any other result changes neither.
    if (result is Result2.Success) {
        this.mutableStatusSource.value = result.value
    } else if (result is Result2.Failure) {
        this.mutableErrorSource.value = result.error
    }
}
