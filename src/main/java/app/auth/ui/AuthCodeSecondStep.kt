/*
 * Completes the auth-code login by running LoginContinuation through the point service, then
 * fetches the account info. A failure at either stage is posted to the dialog stream. Full success
 * posts the account info as the auth result. AuthCodeSecondStep wraps the same call as a suspend
 * lambda over a CoroutineScope.
 */
package app.auth.ui

import app.model.LoginAuthentication
import app.model.Result
import app.model.Result2
import app.repository.LoginContinuation
import jp.elrirel.wallet.presentation.view.account.login.LoginViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun LoginViewModel.authCodeAuthenticateSecondStep(
    authResult: LoginAuthentication,
    email: String,
) {
    val statusService = authRepository.pointService
    when (
        val result = statusService.execWithComplete(
            "ログイン",
            LoginContinuation(
                authResult,
                email,
                statusService,
            )
        )
    ) {
        is Result.Empty -> {
            // An empty result means login succeeded; the continuation has stored the session
            // and set the logged-in flag.
        }
        is Result.Failure -> {
            mutableDialog.postValue(result.value)
            // Returning here skips the account fetch, so a failed login never produces an auth
            // result.
            return
        }
    }

    when (
        val accountResult = userRepository.fetchAccountInfo()
    ) {
        is Result2.Success -> {
            // The fragment's authResult observer dismisses the loading dialog and finishes the
            // activity.
            mutableAuthResult.postValue(accountResult.value)
        }
        is Result2.Failure -> {
            mutableDialog.postValue(accountResult.error)
        }
    }
}

/**
 * The second login step as the coroutine the auth-code screen's next button launches.
 */
class AuthCodeSecondStep(
    private val viewModel: LoginViewModel,
    private val authResult: LoginAuthentication,
    private val email: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.authCodeAuthenticateSecondStep(authResult, email)
}
