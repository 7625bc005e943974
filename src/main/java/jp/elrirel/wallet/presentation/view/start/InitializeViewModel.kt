package jp.elrirel.wallet.presentation.view.start

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.ApiErrorHandler
import jp.elrirel.wallet.model.ForceNotice
import app.model.OverallSetting
import jp.elrirel.wallet.model.Result
import jp.elrirel.wallet.model.Wallet
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch
import app.wallet.integration.PushNotificationSetting
import app.usecase.AppStartUseCase

/**
 * Loads overall settings and checks for an update when its owner starts.
 */
class InitializeViewModel(
    val appStartUseCase: AppStartUseCase,
    pushSetting: PushNotificationSetting,
) : BaseViewModel() {

    private val _settings = MutableLiveData<OverallSetting>()
    val settings: LiveData<OverallSetting> = _settings

    private val _isLoaded = MutableLiveData<Boolean>()
    val isLoaded: LiveData<Boolean> = _isLoaded

    private val _wallet = MutableLiveData<Wallet>()
    val wallet: LiveData<Wallet> = _wallet

    private val _forceNotice = MutableLiveData<ForceNotice>()
    val forceNotice: LiveData<ForceNotice> = _forceNotice

    private val _isUpdated = MutableLiveData<Boolean>()
    val isUpdated: LiveData<Boolean> = _isUpdated

    private val _error = MutableLiveData<ApiErrorHandler>()
    val error: LiveData<ApiErrorHandler> = _error

    /**
     * Never set in this class.
     */
    var settingsLoaded = false

    /**
     * Settings loading and the update check run in parallel, so their results may arrive in either
     * order.
     */
    override fun b(owner: LifecycleOwner) {
        loadSettings()
        launch {
            _isUpdated.i(appStartUseCase.checkUpdate())
        }
    }

    fun loadSettings() {
        launch {
            // Failure posts only the error, so settings stays empty.
            val result = appStartUseCase.settingRepository.getSettings()
            if (result is Result.Success) {
                _settings.i(result.value)
            } else if (result is Result.Failure) {
                _error.i(result.error)
            }
        }
    }
}
