package jp.elrirel.wallet.presentation.view.account.phoneAuth

import app.listeners.SingleEventLiveData
import app.usecase.PhoneAuthUseCase
import app.model.ApiErrorHandler
import app.model.PhoneAuthStatus
import jp.elrirel.wallet.presentation.view.BaseViewModel
import jp.elrirel.wallet.presentation.common.TransactionType

/**
 * Holds flow-wide state shared by the phone auth screens.
 */
class PhoneAuthViewModel(
    private val phoneAuthUseCase: PhoneAuthUseCase,
) : BaseViewModel() {
    var isLoading = false
    var isCompleted = false

    /** Cleared while a verification runs, so a repeated tap does not start another. */
    var isEnabled = true

    /** How the phone-auth flow was entered; set by PhoneAuthActivity. */
    var transactionType: TransactionType? = null

    /**
     * Single-event LiveData so one-off signals like loading and errors are delivered once rather
     * than replayed to new observers.
     */
    private val _loading = SingleEventLiveData<Boolean>()
    val loading: SingleEventLiveData<Boolean>
        get() = _loading

    private val _message = SingleEventLiveData<String>()
    val message: SingleEventLiveData<String>
        get() = _message

    private val _status = SingleEventLiveData<PhoneAuthStatus>()
    val status: SingleEventLiveData<PhoneAuthStatus>
        get() = _status

    private val _verified = SingleEventLiveData<Boolean>()
    val verified: SingleEventLiveData<Boolean>
        get() = _verified

    private val _error = SingleEventLiveData<ApiErrorHandler>()
    val error: SingleEventLiveData<ApiErrorHandler>
        get() = _error

    // The names the phone-auth steps post their results under.
    val useCase: PhoneAuthUseCase get() = phoneAuthUseCase
    /** The number the user is asked to call. */
    val findToCallResult: SingleEventLiveData<String> get() = _message
    val verifyResult: SingleEventLiveData<PhoneAuthStatus> get() = _status
    val errorMessage: SingleEventLiveData<ApiErrorHandler> get() = _error
    val loginResult = SingleEventLiveData<Boolean>()
    val registerResult = SingleEventLiveData<Boolean>()
}
