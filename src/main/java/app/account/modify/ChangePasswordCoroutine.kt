/*
 * Runs a password change by wrapping the old and new values as Password in a SavePasswordAction,
 * passing it to the settings' execWithComplete, and posting the outcome to the view model.
 * ChangePasswordCoroutine adapts this call into a suspend function of CoroutineScope, so a
 * coroutine launcher can run it directly.
 */
package app.account.modify

import app.repository.SavePasswordAction
import app.model.Result
import app.platform.ClientInfo
import app.platform.Password
import jp.elrirel.wallet.presentation.view.account.modify.UserAccountModifyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun UserAccountModifyViewModel.changePassword(
    oldPassword: ClientInfo,
    newPassword: ClientInfo
) {
    val settings = userRepository.settings
    val action = settings.execWithComplete(
        "パスワード変更",
        SavePasswordAction(Password(oldPassword.value), Password(newPassword.value), settings, null)
    )
    // Result.Empty marks a completed save and sets saved; the Failure branch carries the error
    // shown to the user.
    when (action) {
        is Result.Empty -> {
            mutableSaved.postValue(true)
        }

        is Result.Failure -> {
            mutableError.postValue(action.value)
        }
    }
}

class ChangePasswordCoroutine(
    private val viewModel: UserAccountModifyViewModel,
    private val oldPassword: ClientInfo,
    private val newPassword: ClientInfo,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope and the completion argument are both ignored; the work runs in the context of
     * whoever invokes it.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.changePassword(oldPassword, newPassword)
}
