/*
 * Runs the two server calls of the quit flow and publishes their results as LiveData. The
 * confirmation request starts when the observed lifecycle reaches onCreate, and its Success value
 * becomes message. quitAccount sends the quit request and turns an Empty result into confirmed =
 * true. A failure from either call goes to the shared error stream, so one observer handles both.
 */
package jp.elrirel.wallet.presentation.view.account.quit

import app.repository.runQuitAccount
import app.model.Result
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.ApiErrorHandler
import app.model.Result2
import app.repository.confirmQuitAccountContinuation as confirmQuitAccount
import app.usecase.PointUsageUseCase
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch

class QuitAccountViewModel(private val repository: PointUsageUseCase) : BaseViewModel() {
    val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String>
        get() = mutableMessage

    val mutableConfirmed = MutableLiveData<Boolean>()
    val confirmed: LiveData<Boolean>
        get() = mutableConfirmed

    val mutableError = MutableLiveData<ApiErrorHandler>()
    val error: LiveData<ApiErrorHandler>
        get() = mutableError

    override fun onCreate(owner: LifecycleOwner) {
        // viewModelScope runs on the main dispatcher, so results are assigned with value rather
        // than postValue.
        viewModelScope.launch {
            // The Japanese string is a label passed along with the call. A Success updates only
            // message, and a Failure updates only error.
            when (val result = repository.pointService.execWithResult(
                "退会申請確認",
                {
                    confirmQuitAccount(repository.pointService)
                }
            )) {
                is Result2.Success -> mutableMessage.value = result.value
                is Result2.Failure -> mutableError.value = result.error
            }
        }
    }

    /**
     * Cancels the account; success sets confirmed, a failure posts the error.
     */
    fun quitAccount() {
        viewModelScope.launch {
            // Here Result.Empty is the success case. A Failure's handler is read from value, not
            // from error as with Result2 above.
            when (val result = repository.pointService.execWithComplete("退会申請") {
                repository.pointService.runQuitAccount()
            }) {
                is Result.Empty -> mutableConfirmed.value = true
                is Result.Failure -> mutableError.value = result.value
            }
        }
    }
}
