package jp.elrirel.wallet.presentation.view.remittance.transfer

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.ApiErrorHandler
import app.model.Transfer
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch
import app.usecase.TimeOperationUseCase
import app.usecase.TransferUseCase

/**
 * Transfer screen state; on start it checks the recorded operation start time and begins the
 * timeout count.
 */
class TransferViewModel(
    val context: Context,
    val transferUseCase: TransferUseCase,
    val timeOperationUseCase: TimeOperationUseCase,
) : BaseViewModel() {
    private val _isReady = MutableLiveData<Boolean>()
    val isReady: LiveData<Boolean> = _isReady

    private val _transfer = MutableLiveData<Transfer>()
    val transfer: LiveData<Transfer> = _transfer

    private val _isConfirmed = MutableLiveData<Boolean>()
    val isConfirmed: LiveData<Boolean> = _isConfirmed

    private val _isChecked = MutableLiveData<Boolean>()
    val isChecked: LiveData<Boolean> = _isChecked

    private val _error = MutableLiveData<ApiErrorHandler>()
    val error: LiveData<ApiErrorHandler> = _error

    private val _isLocked = MutableLiveData<Boolean>()
    val isLocked: LiveData<Boolean> = _isLocked

    override fun b(owner: LifecycleOwner) {
        // Both run in separate coroutines, so a long-running timeout count does not hold up the
        // start time check.
        launch {
            timeOperationUseCase.checkOperationStartTime()
        }
        launch {
            timeOperationUseCase.startTimeoutCount()
        }
    }
}
