/*
 * Fetches verification info through the settings use case and writes it to verifyInfo on success,
 * or writes the error to failure. FindVerifyInfoSuspend exposes this fetch as a suspend lambda
 * that a coroutine launcher can take.
 */
package app.verify

import app.model.Result2
import jp.elrirel.wallet.presentation.view.verify.VerifyViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun VerifyViewModel.findVerifyInfo() {
    when (val result = useCase.settings.findVerifyInfo()) {
        is Result2.Success -> {
            verifyInfo.value = result.value
        }
        is Result2.Failure -> {
            failure.value = result.error
        }
    }
}

/** The form the Java callers launch: `new FindVerifyInfoSuspend(viewModel, null)`. */
class FindVerifyInfoSuspend(
    private val viewModel: VerifyViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Both the scope and the constructor's completion are ignored. Each invoke starts a fresh
     * lookup.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.findVerifyInfo()
}
