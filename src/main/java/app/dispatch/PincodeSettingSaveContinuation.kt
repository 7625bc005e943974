/*
 * Coroutine body that saves a new PIN code and the user's app setting with the fingerprint flag
 * applied, then sets enabled to true for observers.
 */
package app.dispatch

import jp.elrirel.wallet.presentation.view.pincode.PincodeSettingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * PincodeSettingViewModel.savePincode の処理
 */
class PincodeSettingSaveContinuation(
    private val viewModel: PincodeSettingViewModel,
    private val isUseFingerprintAuth: Boolean,
    private val pincode: String
): suspend (CoroutineScope) -> Unit {
    /** The form the compiled callers use; the continuation argument is not used. */
    constructor(viewModel: PincodeSettingViewModel, isUseFingerprintAuth: Boolean, pincode: String, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, isUseFingerprintAuth, pincode)

    override suspend fun invoke(scope: CoroutineScope) {
        // When userInfo is null nothing is saved and enabled is never set.
        viewModel.userInfo?.let {
            // copy leaves userInfo unchanged; only the saved copy carries the new fingerprint
            // flag.
            val setting = it.copy(isUseFingerprintAuth = isUseFingerprintAuth)
            // The pincode is saved before the setting, and enabled is set only after both calls
            // return.
            viewModel.repository.cardService.savePincode(pincode)
            viewModel.repository.saveAppSetting(setting)
            viewModel.enabled.value = true
        }
    }
}
