/*
 * Asks the point service to publish an auth code for the email, sending the client info's value in
 * the password slot. On success it posts a LoginAuthentication that bundles the email, client info
 * and returned client and verification ids. On failure it posts the error to the dialog stream.
 */
package app.auth.ui

import app.model.LoginAuthentication
import app.model.Result2
import app.platform.ClientInfo
import app.platform.Email
import app.platform.Password
import app.repository.PublishAuthCodeAction
import jp.elrirel.wallet.presentation.view.account.login.LoginViewModel

suspend fun LoginViewModel.authCodeAuthenticateFirstStep(
    email: Email,
    clientInfo: ClientInfo,
) {
    when (
        val result = authRepository.pointService.execWithResult(
            "二段階認証のログイン/パスワード送信",
            PublishAuthCodeAction(
                authRepository.pointService,
                email,
                Password(clientInfo.value)
            )
        )
    ) {
        is Result2.Success -> {
            val authCode = result.value
            // The success result goes out through mutableErrorMessage; the fragment's
            // LoginAuthHandler observes errorMessage and takes the login to the code step.
            mutableErrorMessage.postValue(
                LoginAuthentication(email, clientInfo, authCode.clientId, authCode.verificationId)
            )
        }
        is Result2.Failure -> {
            mutableDialog.postValue(result.error)
        }
    }
}
