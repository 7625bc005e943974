package app.dispatch

import app.model.Result
import jp.elrirel.wallet.presentation.view.pincode.PincodeSettingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * PincodeSettingViewModel.savePincodeFromReset の処理
 */
class PincodeResetSaveContinuation(private val viewModel: PincodeSettingViewModel, private val pinCode: String): suspend (CoroutineScope) -> Unit {
    /** The form the compiled callers use; the continuation argument is not used. */
    constructor(viewModel: PincodeSettingViewModel, pinCode: String, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, pinCode)

    override suspend fun invoke(scope: CoroutineScope) {
        // Empty means the reset save succeeded; Failure carries an error value that is posted to
        // error.
        when (val result = viewModel.repository.cardService.savePinCodeFromReset(pinCode)) {
            is Result.Empty -> viewModel.enabled.value = true
            is Result.Failure -> viewModel.error.value = result.value
        }
    }
}
