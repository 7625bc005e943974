package app.auth.ui

import app.model.Result2
import app.platform.ClientInfo
import app.platform.Email
import app.repository.PublishAuthCodeAction
import jp.elrirel.wallet.presentation.view.account.login.LoginViewModel

suspend fun LoginViewModel.authCodeAuthenticateFirstStep(
    email: Email,
    clientInfo: ClientInfo,
) {
    when (
        val result = authRepository.pointService.execWithResult(
            operationName = "二段階認証のログイン/パスワード送信",
            operation = PublishAuthCodeAction(
                authRepository.pointService,
                email,
                clientInfo
            )
        )
    ) {
        is Result2.Success -> {
            // A successful send publishes its value through the error message LiveData.
            mutableErrorMessage.value = result.value
        }
        is Result2.Failure -> {
            // On failure, the error is shown as a dialog.
            mutableDialog.value = result.error
        }
    }
}
