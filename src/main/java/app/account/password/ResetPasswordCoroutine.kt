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
    // Label passed to the repository identifying this request in its handling and logging.
    val effect = "パスワードリセット要求"

    when (val result = session.userRepository.execWithComplete(
        effect = effect, requesting = RequestPasswordResetContinuation(
            email, session.userRepository, null
        )
    )) {
        is Result.Success -> {
            // Success carries no payload here; observers only learn that the reset request
            // completed.
            mutableSuccess.i(true)
        }

        is Result.Failure -> {
            mutableError.i(result.error)
        }
    }
}

class ResetPasswordCoroutine(
    private val viewModel: ResetPasswordViewModel,
    private val email: Email,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.resetPasswordCoroutine(email)
}
