/*
 * Holds login state for LoginActivity as mutable LiveData fields, each paired with a read-only
 * getter. When attached as a lifecycle observer, it starts an auth-environment lookup. login picks
 * one of two coroutine sign-in paths by email address. postEvent publishes navigation events after
 * clearing any pending dialog value.
 */
package jp.elrirel.wallet.presentation.view.account.login

import javax.inject.Inject as ViewModelInject
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.ui.authCodeAuthenticateFirstStep
import app.auth.ui.findAuthEnvironment
import app.auth.ui.LoginWithoutAuthCode
import app.model.ApiErrorHandler
import app.model.LoginAuthentication as AppError
import app.model.OverallSetting as LoginAuth
import app.platform.ClientInfo
import app.platform.Email
import app.usecase.AccountInfoUseCase
import app.usecase.PhoneAuthUseCase
import app.usecase.PointUsageUseCase
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch

class LoginViewModel @ViewModelInject constructor(
       val authRepository: PointUsageUseCase,
       val userRepository: AccountInfoUseCase,
       val phoneAuthUseCase: PhoneAuthUseCase
): BaseViewModel() {
    /** Whether login goes through phone authentication; read as loading by the login button. */
    val mutableAuthEnvironment = MutableLiveData<Boolean>()
    val authEnvironment: LiveData<Boolean> get() = mutableAuthEnvironment
    /**
     * Shares its backing field with authEnvironment, so both getters always expose the same value.
     */
    val loading: LiveData<Boolean>
        get() = mutableAuthEnvironment

    val mutableErrorMessage = MutableLiveData<AppError>()
    val errorMessage: LiveData<AppError>
        get() = mutableErrorMessage

    val mutableLoginSuccess = MutableLiveData<Boolean>()
    val loginSuccess: LiveData<Boolean>
        get() = mutableLoginSuccess

    val mutableAuthResult = MutableLiveData<LoginAuth>()
    val authResult: LiveData<LoginAuth> get() = mutableAuthResult

    val mutableNavigation = MutableLiveData<AppError>()
    val navigation: LiveData<AppError>
        get() = mutableNavigation

    val mutableDialog = MutableLiveData<ApiErrorHandler?>()
    val dialog: LiveData<ApiErrorHandler?>
        get() = mutableDialog

    /** イベント **/
    private val _event = MutableLiveData<LoginEvent>()
    val event: LiveData<LoginEvent>
        get() = _event

    override fun onCreate(owner: LifecycleOwner) {
        // Runs each time an owner with this observer attached reaches CREATED, so a recreated
        // activity starts the lookup again.
        launch {
            findAuthEnvironment()
        }
    }

    fun login(email: Email,loginRequest : ClientInfo ) {
        // デモ用アカウントは別の手順でログインする
        if(email.address == "demo@example.com")
            // Only an exact, case-sensitive match of the address takes this path. Any other
            // address goes to the auth-code first step.
            launch {
                LoginWithoutAuthCode(this@LoginViewModel, email, loginRequest).invoke()
            }
        else
            launch {
                authCodeAuthenticateFirstStep(email, loginRequest)
            }
    }

    /**
     * イベントの投稿
     *
     * @param event
     */
    fun postEvent(event: LoginEvent) {
        // Cleared first so that dialog observers already see null when the new event is
        // dispatched.
        mutableDialog.value = null
        _event.value = event
    }

    /**
     * イベント定義
     */
    sealed class LoginEvent {
        object IdleEvent : LoginEvent()
        object NavigateEvent : LoginEvent()
        object ShowDialogEvent : LoginEvent()
        /**
         * The only event carrying data. The others are singleton objects.
         */
        class LoginAuthEvent(val loginAuth: AppError) : LoginEvent()
    }
}
