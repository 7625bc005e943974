/*
 * Fetches user info through repository.cardService when its lifecycle owner reaches ON_CREATE. On
 * success it keeps the AppSetting and publishes its pincode to state; on failure it publishes the
 * error to error.
 */
package jp.elrirel.wallet.presentation.view.pincode

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch
import app.model.ApiErrorHandler
import app.model.AppSetting
import app.model.Pincode
import app.model.Result2
import app.usecase.CardUseCase

class PincodeSettingViewModel(
    val repository: CardUseCase
): BaseViewModel() {

    private val mutableState = MutableLiveData<Pincode?>()
    val state: LiveData<Pincode?> = mutableState
    val enabled = MutableLiveData<Boolean>()
    val error = MutableLiveData<ApiErrorHandler>()

    var userInfo: AppSetting? = null

    /**
     * Each new activity that registers this view model triggers a fresh fetch, because the view
     * model outlives recreation while ON_CREATE recurs.
     */
    override fun onCreate(owner: LifecycleOwner) {
        launch {
            repository.cardService.fetchUserInfo().let { result ->
                when (result) {
                    is Result2.Success -> {
                        userInfo = result.value.appSetting
                        // Posts null when appSetting or its pincode is null, so observers of state
                        // must accept a null Pincode.
                        mutableState.value = result.value.appSetting?.pincode
                    }
                    is Result2.Failure -> {
                        error.value = result.error
                    }
                }
            }
        }
    }

}
