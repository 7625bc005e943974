package phoneauth

import app.model.Result
import app.repository.LoginContinuation2
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneAuthViewModel

suspend fun LoginSuspendAction(viewModel: PhoneAuthViewModel) {
    val repository = viewModel.useCase.envRepository
    // Here Empty means success and Success carries an error message, the reverse of the usual
    // naming.
    val result = repository.execWithComplete("ログイン（着信認証）", LoginContinuation2(repository))
    // Only an Empty result sets loginResult; other result types change nothing.
    if (result is Result.Empty) {
        viewModel.loginResult.postValue(true)
    } else if (result is Result.Success) {
        viewModel.errorMessage.postValue(result.value)
    }
}
