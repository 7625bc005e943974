/*
 * Starts incoming-call authentication through the view model's environment repository and
 * publishes the outcome. isSamePhone chooses the login-flow continuation over the standard one. A
 * Success value goes to findToCallResult, and a Failure error goes to errorMessage.
 */
package phoneauth

import app.model.Result2
import app.repository.PhoneAuthFindToCallContinuation
import app.repository.PhoneAuthFindToCallOnLoginContinuation
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneAuthViewModel

suspend fun FindToCallPhoneNumberAction(isSamePhone: Boolean, viewModel: PhoneAuthViewModel) {
    val repository = viewModel.useCase.envRepository
    val result = if (!isSamePhone) {
        repository.execWithResultArgWalletNo("着信認証開始", PhoneAuthFindToCallContinuation(repository))
    } else {
        repository.execWithResultArgWalletNo("着信認証開始(ログインフロー)", PhoneAuthFindToCallOnLoginContinuation(repository))
    }
    // Any other Result2 case posts nothing.
    if (result is Result2.Success) {
        viewModel.findToCallResult.postValue(result.value)
    } else if (result is Result2.Failure) {
        viewModel.errorMessage.postValue(result.error)
    }
}
