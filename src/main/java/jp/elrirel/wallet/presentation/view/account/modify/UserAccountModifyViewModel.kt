/*
 * Fetches the user from the settings of the injected use case when onCreate is called with a
 * lifecycle owner, and publishes the user through account or the failure through error.
 */
package jp.elrirel.wallet.presentation.view.account.modify

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.listeners.SingleEventLiveData
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch
import app.model.ApiErrorHandler
import app.model.Result2
import app.model.User
import app.usecase.PointUsageUseCase

class UserAccountModifyViewModel(
    val userRepository: PointUsageUseCase
) : BaseViewModel() {

    private val mutableAccount = MutableLiveData<User>()
    val account: LiveData<User> = mutableAccount
    /**
     * Returns the same LiveData instance as account, so observers of either see the same values.
     */
    val user: LiveData<User> get() = account

    val mutableSaving = SingleEventLiveData<Boolean>()
    val saving: SingleEventLiveData<Boolean> = mutableSaving

    val mutableSaved = SingleEventLiveData<Boolean>()
    val saved: SingleEventLiveData<Boolean> = mutableSaved

    val mutableError = SingleEventLiveData<ApiErrorHandler>()
    val error: SingleEventLiveData<ApiErrorHandler> = mutableError

    /**
     * Each call launches a new fetch; an earlier one still running is neither cancelled nor
     * skipped.
     */
    override fun onCreate(owner: LifecycleOwner) {
        // The view model itself is the coroutine scope
        launch {
            when (val result = userRepository.settings.find()) {
                is Result2.Success -> {
                    // postValue, unlike setValue, may be called from any thread and hands the
                    // value to observers on the main thread.
                    mutableAccount.postValue(result.value)
                }
                is Result2.Failure -> {
                    mutableError.postValue(result.error)
                }
            }
        }
    }
}
