/*
 * Coroutine body that saves the given app setting through the view model's repository, then sets
 * savedLiveData to true once the save call has returned.
 */
package app.dispatch

import app.model.AppSetting
import jp.elrirel.wallet.presentation.view.pincode.PincodeViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * PincodeViewModel.save の処理
 */
class PincodeSaveContinuation(private val viewModel: PincodeViewModel, private val setting: AppSetting): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.saveAppSetting(setting)
        viewModel.savedLiveData.value = true
    }
}
