/*
 * Requests a password reset for an email through session.settings. Completion posts true to
 * mutableSuccess, and a failure posts its error to mutableError. ResetPasswordCoroutine binds the
 * view model and email into a suspend function of CoroutineScope, so this request can be passed
 * where that function type is expected.
 */
package app.account.password

import app.model.Result
import app.repository.RequestPasswordResetContinuation
import app.platform.Email
import jp.elrirel.wallet.presentation.view.account.password.ResetPasswordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun ResetPasswordViewModel.resetPasswordCoroutine(
    email: Email
) {
    val effect = "パスワードリセット要求"

    when (val result = session.settings.execWithComplete(
        effect, RequestPasswordResetContinuation(
            email, session.settings
        )
    )) {
        is Result.Empty -> {
            // Completion carries no payload here; observers only learn that the reset request
            // completed.
            mutableSuccess.postValue(true)
        }

        is Result.Failure -> {
            mutableError.postValue(result.value)
        }
    }
}

class ResetPasswordCoroutine(
    private val viewModel: ResetPasswordViewModel,
    private val email: Email,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the call delegates with the stored email.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.resetPasswordCoroutine(email)
}
