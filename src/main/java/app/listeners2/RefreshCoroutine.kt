/*
 * Runs a token refresh for the attention view model and posts the outcome to its live-data
 * sources. UserAccountAttentionCoroutine ignores its scope and completion and calls
 * refreshCoroutine, which runs the refresh through execWithResult.
 */
package app.listeners2

import app.model.Result2
import app.repository.TokenRefreshCoroutine
import jp.elrirel.wallet.presentation.view.account.UserAccountAttentionViewModel

private suspend fun UserAccountAttentionViewModel.refreshCoroutine() {
    val result = this.repository.pointService.execWithResult("トークンリフレッシュ") { TokenRefreshCoroutine(repository.pointService).tokenRefresh() }
    // Success posts its value to statusSource and Failure posts its error to errorSource. Any
    // other result posts nothing.
    if (result is Result2.Success) {
        this.statusSource.postValue(result.value)
    } else if (result is Result2.Failure) {
        this.errorSource.postValue(result.error)
    }
}

/**
 * The token refresh before moving to the top screen, as a coroutine block for the view model's
 * launcher.
 */
class UserAccountAttentionCoroutine(
    private val viewModel: UserAccountAttentionViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.refreshCoroutine()
}
