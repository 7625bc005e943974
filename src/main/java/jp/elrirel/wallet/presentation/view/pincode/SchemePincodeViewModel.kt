/*
 * Decides, when the lifecycle owner is created, whether a pincode prompt can be shown. With no
 * stored pincode it only emits hasPincodeSetting. Otherwise it loads the user and the overall
 * setting and emits them together as pair, or emits the error of the first failure it checks.
 */
package jp.elrirel.wallet.presentation.view.pincode

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.ApiErrorHandler as ApiError
import app.model.AppSetting
import app.model.Result2 as Result
import app.model.User
import app.usecase.CardUseCase
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SchemePincodeViewModel(private val cardUseCase: CardUseCase) : BaseViewModel() {

    private val _pair = MutableLiveData<Pair<AppSetting, User>>()
    val pair: LiveData<Pair<AppSetting, User>> get() = _pair

    private val _hasPincodeSetting = MutableLiveData<Boolean>()
    val hasPincodeSetting: LiveData<Boolean> get() = _hasPincodeSetting

    private val _error = MutableLiveData<ApiError>()
    val error: LiveData<ApiError> get() = _error

    override fun onCreate(owner: LifecycleOwner) {
        if (cardUseCase.getPincode() == null) {
            _hasPincodeSetting.value = true
        } else {
            launch {
                // Both requests start before either is awaited, so they run concurrently. The user
                // result is checked first, and a failure there ends the coroutine without
                // examining the setting result.
                val userDeferred = async { cardUseCase.getUser() }
                val overallSettingDeferred = async { cardUseCase.getOverallSetting() }
                val user = when (val userResult = userDeferred.await()) {
                    is Result.Success -> userResult.value
                    is Result.Failure -> {
                        _error.value = userResult.error
                        return@launch
                    }
                }
                when (val result = overallSettingDeferred.await()) {
                    is Result.Success -> {
                        _pair.value = Pair(result.value.appSetting!!, user)
                    }
                    is Result.Failure -> {
                        _error.value = result.error
                    }
                }
            }
        }
    }
}
