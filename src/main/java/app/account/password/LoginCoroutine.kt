/*
 * Runs the token refresh that follows password-setting verification and reports the outcome
 * through the view model's LiveData. login logs and launches tokenRefreshCoroutine. That coroutine
 * runs the refresh through the session repository and posts either the value to loginResult or the
 * error to mutableError.
 */
package app.account.password

import androidx.lifecycle.MutableLiveData as r_2
import app.util.Logger2
import app.model.Result2
import app.repository.TokenRefreshCoroutine
import jp.elrirel.wallet.presentation.view.account.password.PasswordSettingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.login(viewModel: PasswordSettingViewModel) {
    Logger2.log("パスワード設定 認証完了後のログイン実行")

    // Launched rather than awaited, so login returns right after logging while the refresh runs as
    // a child of the receiver scope.
    launch {
        viewModel.tokenRefreshCoroutine()
    }
}

internal suspend fun PasswordSettingViewModel.tokenRefreshCoroutine() {
    val sessionRepository = session.sessionRepository

    when (val result = sessionRepository.execWithResult(
        "トークンリフレッシュ", TokenRefreshCoroutine(sessionRepository)::tokenRefresh
    )) {
        is Result2.Success -> {
            // The cast to MutableLiveData<Any?> is what makes postValue reachable on loginResult,
            // and postValue may be called off the main thread.
            @Suppress("UNCHECKED_CAST")
            (loginResult as r_2<Any?>).postValue(result.value)
        }

        is Result2.Failure -> {
            mutableError.postValue(result.error)
        }
    }
}
