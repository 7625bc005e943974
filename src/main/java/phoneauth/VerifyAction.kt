/*
 * Verifies the incoming-call authentication transaction through the environment repository.
 * isSamePhone chooses the login-flow continuation over the standard one. A Success value is posted
 * to verifyResult, and a Failure error to errorMessage. The class wraps the same call as a suspend
 * (CoroutineScope) -> Unit and ignores its completion argument.
 */
package phoneauth

import app.model.Result2
import app.repository.PhoneAuthVerifySuspendLambda
import app.repository.VerifyPhoneAuthCont
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneAuthViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun VerifyAction(isSamePhone: Boolean, viewModel: PhoneAuthViewModel) {
    val repository = viewModel.useCase.envRepository
    val result = if (!isSamePhone) {
        repository.execWithResultArgWalletNo("着信認証トランザクション検証", VerifyPhoneAuthCont(repository))
    } else {
        repository.execWithResultArgWalletNo("着信認証トランザクション検証(ログインフロー)", PhoneAuthVerifySuspendLambda(repository))
    }
    // Result2 cases other than Success and Failure post nothing, so observers get no update.
    if (result is Result2.Success) {
        viewModel.verifyResult.postValue(result.value)
    } else if (result is Result2.Failure) {
        viewModel.errorMessage.postValue(result.error)
    }
}

/** The form the Java callers launch: `new VerifyAction(..., null)`. */
class VerifyAction(
    private val isSamePhone: Boolean,
    private val viewModel: PhoneAuthViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused, and the call runs in whichever coroutine invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) = VerifyAction(isSamePhone, viewModel)
}
