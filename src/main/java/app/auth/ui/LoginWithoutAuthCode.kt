package app.auth.ui

import app.model.Result
import app.model.Result2
import app.platform.ClientInfo
import app.platform.Email
import app.repository.DirectLoginContinuation
import jp.elrirel.wallet.presentation.view.account.login.LoginViewModel

/**
 * Logs in directly without an auth code, then loads account info into the view model.
 */
class LoginWithoutAuthCode(
    private val viewModel: LoginViewModel,
    private val phoneNumberInput: Email,
    private val loginParams: ClientInfo,
) {
    suspend operator fun invoke() {
        when (
            val execResult = viewModel.authRepository.sessionRepository.execWithComplete(
                "ログイン",
                DirectLoginContinuation(
                    sessionRepository = viewModel.authRepository.sessionRepository,
                    phoneNumberInput = phoneNumberInput,
                    loginParams = loginParams,
                ),
            )
        ) {
            is Result.Empty -> {
                // An empty result is the success path here: the continuation has stored the
                // session and set the logged-in flag before account info is fetched.
            }
            is Result.Failure -> {
                // A non-empty result carries a dialog to show, and the account fetch is skipped.
                viewModel.mutableDialog.postValue(execResult.value)
                return
            }
        }
        // Reached only after the Empty branch, so the session has already been stored.
        val accountInfoResult = viewModel.userRepository.fetchAccountInfo()
        if (accountInfoResult is Result2.Success) {
            viewModel.mutableAuthResult.postValue(accountInfoResult.value)
        } else if (accountInfoResult is Result2.Failure) {
            viewModel.mutableDialog.postValue(accountInfoResult.error)
        }
    }
}
