/*
 * Re-requests the authentication code: shows the loading dialog, then in viewModelScope runs the
 * republish call and sets navigation on success or dialog on failure.
 */
package app.auth.ui

import androidx.lifecycle.viewModelScope
import app.model.Result2
import app.repository.RePublishAuthCodeCoroutine
import kotlinx.coroutines.launch

class ResendAuthCodeClick(
    private val fragment: LoginAuthenticationFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.service.show()
        val viewModel = fragment.viewModel
        // Read before launch, so the call uses the value at tap time; throws if onViewCreated has
        // not set it.
        val loginAuthentication = fragment.loginAuthentication!!
        viewModel.viewModelScope.launch {
            val execResult = viewModel.authRepository.sessionRepository.execWithResult(
                "認証コード再送",
                RePublishAuthCodeCoroutine(
                    loginAuthentication,
                    viewModel.authRepository.sessionRepository,
                ),
            )
            if (execResult is Result2.Success) {
                viewModel.mutableNavigation.value =
                    execResult.value
            } else if (execResult is Result2.Failure) {
                viewModel.mutableDialog.value =
                    execResult.error
            }
        }
    }
}
