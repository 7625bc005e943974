package app.dispatch

import app.model.Result2
import jp.elrirel.wallet.presentation.view.pincode.PincodeViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * PincodeViewModel.refresh の処理
 */
class PincodeRefreshContinuation(private val viewModel: PincodeViewModel): suspend (CoroutineScope) -> Unit {
    /**
     * On failure nothing changes: pincode and the reset flag keep their previous values.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.cardService.getOverallSetting()
        if (result is Result2.Success) {
            viewModel.pincode = result.value.appSetting?.pincode
            // A null appSetting or pincode posts null, not false.
            viewModel.resetPincodeLiveData.value = viewModel.pincode?.resetPincode
        }
    }
}
