/*
 * Loads the overall settings when its owner is created and starts loadEnvironment in its own
 * coroutine. Success goes to settings and failure to error. The other LiveData and the
 * settingsLoaded flag are not written here.
 */
package jp.elrirel.wallet.presentation.view.start

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.ApiErrorHandler
import app.model.ForceNoticeState as ForceNotice
import app.model.OverallSetting
import app.model.Result2 as Result
import app.model.Wallet
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch
import app.usecase.AppStartUseCase
import app.startup.loadEnvironment

class InitializeViewModel(
    val useCase: AppStartUseCase,
) : BaseViewModel() {

    private val _settings = MutableLiveData<OverallSetting>()
    val settings: LiveData<OverallSetting> = _settings

    /** Set true by the wallet creation once popinfo's opt-in screen is done. */
    val walletCreated = MutableLiveData<Boolean>()
    val isLoaded: LiveData<Boolean> = walletCreated

    val wallet = MutableLiveData<Wallet>()

    val forceNotice = MutableLiveData<ForceNotice>()

    /** The result of setting the default point use. */
    val usePoint = MutableLiveData<Boolean>()
    val isUpdated: LiveData<Boolean> = usePoint

    val errors = MutableLiveData<ApiErrorHandler>()
    val error: LiveData<ApiErrorHandler> = errors

    /**
     * Whether the user attribute screen is used (loadEnvironment).
     */
    var settingsLoaded = false

    /**
     * Each new activity adds this as an observer, so a recreated activity reloads the settings
     * even though the view model survives.
     */
    override fun onCreate(owner: LifecycleOwner) {
        loadSettings()
        launch {
            loadEnvironment()
        }
    }

    fun loadSettings() {
        launch {
            // Results that are neither Success nor Failure post nothing, which leaves observers
            // waiting.
            val result = useCase.repository.find()
            if (result is Result.Success) {
                // Posted because this runs inside a coroutine that may be off the main thread.
                _settings.postValue(result.value)
            } else if (result is Result.Failure) {
                errors.postValue(result.error)
            }
        }
    }
}
