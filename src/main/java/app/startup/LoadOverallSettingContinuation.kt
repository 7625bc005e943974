/*
 * Launched as a block, it reads the stored overall setting through the use case's repository and
 * posts the outcome to one of two LiveData fields.
 */
package app.startup

import app.model.Result2
import jp.elrirel.wallet.presentation.view.start.StartViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The start screen's first step, launched when StartViewModel joins the activity's lifecycle: loads
 * the overall settings into loginState, or the error into entry.
 */
class LoadOverallSettingContinuation(
    private val viewModel: StartViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // postValue lets the result be set from a background thread; observers receive it later on
        // the main thread.
        when (val result = viewModel.useCase.repository.find()) {
            is Result2.Success -> viewModel.mutableLoginState.postValue(result.value)
            is Result2.Failure -> viewModel.mutableEntry.postValue(result.error)
        }
    }
}
