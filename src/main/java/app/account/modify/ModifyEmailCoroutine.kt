/*
 * Saves an entered email by passing a SaveEmailContinuation to the settings' execWithComplete,
 * then reports back through the view model: success posts true to mutableSaving and failure posts
 * its error. ModifyEmailCoroutine wraps this call as a suspend function of CoroutineScope.
 */
package app.account.modify

import app.repository.SaveEmailContinuation
import app.model.Result
import app.platform.Email
import jp.elrirel.wallet.presentation.view.account.modify.UserAccountModifyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun UserAccountModifyViewModel.modifyEmail(emailInput: Email) {
    val settings = userRepository.settings
    val action = settings.execWithComplete(
        "メールアドレス登録",
        SaveEmailContinuation(emailInput, settings)
    )
    // Result.Empty sets saving to true; the Failure branch carries an error that is passed to
    // mutableError.
    when (action) {
        is Result.Empty -> {
            mutableSaving.postValue(true)
        }

        is Result.Failure -> {
            mutableError.postValue(action.value)
        }
    }
}

class ModifyEmailCoroutine(
    private val viewModel: UserAccountModifyViewModel,
    private val emailInput: Email,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope and completion are both unused; the call runs in the invoker's context.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.modifyEmail(emailInput)
}
