package app.auth.ui

import app.model.LoginAuthentication
import app.model.Result
import app.model.Result2
import app.repository.LoginContinuation
import jp.elrirel.wallet.presentation.view.account.login.LoginViewModel

suspend fun LoginViewModel.authCodeAuthenticateSecondStep(
    authResult: LoginAuthentication,
    email: String,
) {
    // The same service performs the operation and is also passed to the continuation.
    val statusService = authRepository.pointService
    when (
        val result = statusService.execWithComplete(
            operationName = "ログイン",
            operation = LoginContinuation(
                authResult,
                email,
                statusService,
            )
        )
    ) {
        is Result.Empty -> {
            // An empty result means login succeeded: local account data is reset, then the
            // logged-in flag is set.
            authRepository.accountRepository.reset()

            val appConfig = authRepository.accountRepository.appConfig
            appConfig.preferences.update(appConfig.loggedInKey, true)
        }
        is Result.Success -> {
            // A value here is shown as a dialog, and the return skips fetching the account info.
            mutableDialog.value = result.value
            return
        }
    }

    when (
        val accountResult = userRepository.fetchAccountInfo()
    ) {
        is Result2.Success -> {
            // Only after the account info is fetched is the result published, and the fragment
            // then finishes the activity.
            mutableAuthResult.value = accountResult.value
        }
        is Result2.Failure -> {
            mutableDialog.value = accountResult.error
        }
    }
}
