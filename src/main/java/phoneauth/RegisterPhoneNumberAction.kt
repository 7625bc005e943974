package phoneauth

import app.model.Result
import app.repository.RegisterPhoneNumberCont
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneAuthViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun RegisterPhoneNumberAction(viewModel: PhoneAuthViewModel, phoneNumber: String) {
    val p = phoneNumber
    val repository = viewModel.useCase.envRepository
    // Empty means the number was registered, and a Failure value is an error message shown to the
    // user.
    val result = repository.execWithComplete("電話番号登録", RegisterPhoneNumberCont(p, repository))
    // registerResult is only ever set to true here, never to false.
    if (result is Result.Empty) {
        viewModel.registerResult.postValue(true)
    } else if (result is Result.Failure) {
        viewModel.errorMessage.postValue(result.value)
    }
}

/** The form the Java callers launch: `new RegisterPhoneNumberAction(..., null)`. */
class RegisterPhoneNumberAction(
    private val viewModel: PhoneAuthViewModel,
    private val phoneNumber: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RegisterPhoneNumberAction(viewModel, phoneNumber)
}
