/*
 * Loads the account's app setting when its lifecycle is created and saves a changed setting
 * through the account repository, each in a coroutine launched on this view model.
 */
package jp.elrirel.wallet.presentation.view.pincode

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import jp.elrirel.wallet.presentation.view.BaseViewModel

import kotlinx.coroutines.launch

import app.model.ApiErrorHandler
import app.model.AppSetting
import app.model.Result2

import app.usecase.AccountInfoUseCase

class AppSettingPincodeViewModel(val repository: AccountInfoUseCase) : BaseViewModel() {
    private val settingData = MutableLiveData<AppSetting>()
    val setting: LiveData<AppSetting>
        get() = settingData

    val errorData = MutableLiveData<ApiErrorHandler>()

    override fun onCreate(owner: LifecycleOwner) {
        launch {

            // A success whose appSetting is null throws at the !!, and a failure goes to
            // errorData, which the activity observes.
            when (val result = repository.fetchAccountInfo()) {
                is Result2.Success -> settingData.value = result.value.appSetting!!
                is Result2.Failure -> errorData.value = result.error
            }
        }
    }

    fun save(setting: AppSetting?) {
        // A null setting is ignored and nothing is saved.
        setting ?: return

        launch {
            repository.accountRepository.save(setting)
        }
    }
}
