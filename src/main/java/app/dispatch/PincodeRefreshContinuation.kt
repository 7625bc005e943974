/*
 * Coroutine body that reloads the overall setting through the view model's card use case and, on
 * success, stores the app setting's pincode and publishes its reset flag to the view model.
 */
package app.dispatch

import app.model.Result2
import jp.elrirel.wallet.presentation.view.pincode.PincodeViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * PincodeViewModel.refresh の処理
 */
class PincodeRefreshContinuation(private val viewModel: PincodeViewModel): suspend (CoroutineScope) -> Unit {
    /** The form the compiled callers use; the continuation argument is not used. */
    constructor(viewModel: PincodeViewModel, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.cardUseCase.getOverallSetting()
        // On a non-success result the earlier pincode and reset value stay unchanged.
        if (result is Result2.Success) {
            // A missing app setting or pincode sets both values to null.
            viewModel.pincode = result.value.appSetting?.pincode
            viewModel._pincodeReset.value = viewModel.pincode?.resetPincode
        }
    }
}
