/*
 * Runs a lookup through the session repository and branches on its Boolean result. True posts a
 * login success, and false starts viewModel.login with the same email and client info. A failure
 * posts its error to the dialog LiveData that the login screens observe.
 */
package app.auth.ui

import app.model.Result2
import app.platform.ClientInfo
import app.platform.Email
import app.repository.FindLoginPhoneRegisteredContinuation
import jp.elrirel.wallet.presentation.view.account.login.LoginViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PhoneRegisteredCheck(
    private val viewModel: LoginViewModel,
    private val phoneNumberInput: Email,
    private val loginParams: ClientInfo,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val execResult = viewModel.authRepository.sessionRepository.execWithResult(
            "ログイン試行ユーザーの電話番号登録状態を取得",
            FindLoginPhoneRegisteredContinuation(
                viewModel.authRepository.sessionRepository,
                phoneNumberInput,
                loginParams,
            ),
        )
        when (execResult) {
            is Result2.Success -> {
                if (execResult.value) {
                    // postValue lets the result be delivered from whatever thread this suspend
                    // function runs on.
                    viewModel.mutableLoginSuccess.postValue(true)
                } else {
                    viewModel.login(phoneNumberInput, loginParams)
                }
            }
            is Result2.Failure -> {
                viewModel.mutableDialog.postValue(execResult.error)
            }
        }
    }
}
