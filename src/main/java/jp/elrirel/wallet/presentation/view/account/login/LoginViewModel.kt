package jp.elrirel.wallet.presentation.view.account.login

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.ui.AuthCodeFirstStep
import app.auth.ui.FindAuthEnvironment
import app.auth.ui.LoginWithoutAuthCode
import app.model.ApiErrorHandler
import app.model.AppError
import app.model.LoginAuth
import app.platform.ClientInfo
import app.platform.Email
import app.usecase.AccountInfoUseCase
import app.usecase.PhoneAuthUseCase
import app.usecase.PointUsageUseCase
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch

class LoginViewModel @ViewModelInject constructor(
       private val authRepository: PointUsageUseCase,
       private val userRepository: AccountInfoUseCase,
       private val settingsRepository: PhoneAuthUseCase
): BaseViewModel() {
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    private val _errorMessage = MutableLiveData<AppError>()
    val errorMessage: LiveData<AppError>
        get() = _errorMessage

    private val _loginSuccess = MutableLiveData<Boolean>()
    val loginSuccess: LiveData<Boolean>
        get() = _loginSuccess

    private val _authResult = MutableLiveData<LoginAuth>()
    val authResult: LiveData<LoginAuth> get() = _authResult

    private val _navigation = MutableLiveData<AppError>()
    val navigation: LiveData<AppError>
        get() = _navigation

    private val _dialog = MutableLiveData<ApiErrorHandler?>()
    val dialog: LiveData<ApiErrorHandler?>
        get() = _dialog

    /** イベント **/
    private val _event = MutableLiveData<LoginEvent>()
    val event: LiveData<LoginEvent>
        get() = _event

    /**
     * Runs inside the view model scope, so the lookup is cancelled when the view model is cleared.
     */
    override fun initialize(owner: LifecycleOwner) {
        launch {
            FindAuthEnvironment(settingsRepository).invoke(this)
        }
    }

    fun login(email: Email,loginRequest : ClientInfo ) {
        // デモ用アカウントは別の手順でログインする
        if(email.address == "demo@example.com")
            launch {
                LoginWithoutAuthCode(authRepository).invoke(email,loginRequest, this)
            }
        else
            launch {
                AuthCodeFirstStep(authRepository).invoke(email,loginRequest, this)
            }
    }

    /**
     * イベントの投稿
     *
     * @param event
     */
    fun postEvent(event: LoginEvent) {
        // The dialog is cleared before the event is set, so observers never see a new event with a
        // stale dialog.
        _dialog.i(null)
        _event.i(event)
    }

    /**
     * イベント定義
     */
    sealed class LoginEvent {
        object IdleEvent : LoginEvent()
        object NavigateEvent : LoginEvent()
        object ShowDialogEvent : LoginEvent()
        /**
         * Unlike the other events this carries data, so it is a class and each post is a distinct
         * instance.
         */
        class LoginAuthEvent(val loginAuth: AppError) : LoginEvent()
    }
}
