package phoneauth

import app.model.Result
import app.repository.LoginContinuation2
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneAuthViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun LoginSuspendAction(viewModel: PhoneAuthViewModel) {
    val repository = viewModel.useCase.envRepository
    // Here Empty means success and Failure carries an error message.
    val result = repository.execWithComplete("ログイン（着信認証）", LoginContinuation2(repository))
    // Only an Empty result sets loginResult; other result types change nothing.
    if (result is Result.Empty) {
        viewModel.loginResult.postValue(true)
    } else if (result is Result.Failure) {
        viewModel.errorMessage.postValue(result.value)
    }
}

/** The form the Java callers launch: `new LoginSuspendAction(..., null)`. */
class LoginSuspendAction(
    private val viewModel: PhoneAuthViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoginSuspendAction(viewModel)
}
