/*
 * Loads the current user and app setting into two LiveData sources and merges them into
 * combinedState, which MyPageActivity reads before it launches the PIN step. Screen actions arrive
 * through navigate. Most events are passed straight to the navigation stream. An AccountEvent
 * first fetches the account from the wallet use case, and a failed fetch goes to the error stream
 * instead.
 */
package jp.elrirel.wallet.presentation.view.account

import app.listeners2.AppSettingLoader
import app.listeners2.UserLoader
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.common.DispatchListener
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch
import app.listeners.TaggedCallback
import app.model.ApiErrorHandler
import app.model.AppSetting
import app.model.Result2
import app.model.User
import app.usecase.AccountInfoUseCase
import app.usecase.PointUsageUseCase

class MyPageViewModel(
    val accountUseCase: AccountInfoUseCase,
    val walletUseCase: PointUsageUseCase
) : BaseViewModel() {
    /**
     * The object events expose themselves as instance so they can be reached as a plain static
     * field.
     */
    sealed class NavigationEvent {
        class AccountEvent(@JvmField val account: User?): NavigationEvent()
        object DoneEvent : NavigationEvent() { @JvmField val instance = this }
        object CancelEvent : NavigationEvent() { @JvmField val instance = this }
        object RetryEvent : NavigationEvent() { @JvmField val instance = this }
        object LogoutEvent: NavigationEvent() { @JvmField val instance = this }
        object DismissEvent: NavigationEvent() { @JvmField val instance = this }
        object SettingEvent : NavigationEvent() { @JvmField val instance = this }
        object CloseEvent: NavigationEvent() { @JvmField val instance = this }
        object VerifyEvent : NavigationEvent()
        object AppSettingEvent : NavigationEvent() { @JvmField val instance = this }
    }

    @JvmField
    val accountSource = MutableLiveData<User>()
    @JvmField
    val settingSource = MutableLiveData<AppSetting>()

    @JvmField
    val combinedState = MediatorLiveData<Pair<User, AppSetting>>()

    /**
     * The mutable streams are public; error and navigation are read-only views of the same
     * objects.
     */
    val errorEvent = MutableLiveData<ApiErrorHandler>()
    val error: LiveData<ApiErrorHandler> = errorEvent

    val navigationEvent = MutableLiveData<NavigationEvent>()
    val navigation: LiveData<NavigationEvent> = navigationEvent

    init {
        combinedState.addSource(accountSource, TaggedCallback(3, this))
        combinedState.addSource(settingSource, DispatchListener(6, this))
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Each loader is handed this view model as its target and runs in its own coroutine, so
        // the two loads are not ordered relative to each other.
        launch(block = UserLoader(this, null))
        launch(block = AppSettingLoader(this, null))
    }

    fun navigate(event: NavigationEvent) {
        // The account carried by the incoming event is ignored; a new AccountEvent is built from
        // walletUseCase.settings.find().
        if (event is NavigationEvent.AccountEvent) {
            launch {
                when (val result = walletUseCase.settings.find()) {
                    is Result2.Success -> {
                        // postValue is used here because this runs inside a coroutine, which may
                        // not be on the main thread.
                        navigationEvent.postValue(NavigationEvent.AccountEvent(result.value))
                    }
                    is Result2.Failure -> {
                        errorEvent.postValue(result.error)
                    }
                }
            }
        } else {
            // Plain events are set at once with value, which requires the call to come from the
            // main thread.
            navigationEvent.value = event
        }
    }
}
