/*
 * Holds the transfer screen's state, each value a MutableLiveData that is also exposed under a
 * read-only LiveData name. setTransfer and setReady write synchronously and need the main thread.
 * Every start launches the operation-start-time check and the timeout countdown as two separate
 * coroutines. Nothing in this class writes the other flags.
 */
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
import qr.transfer.checkOperationStartTime
import qr.transfer.startTimeoutCountContinuation

class TransferViewModel(
    val context: Context,
    val transferUseCase: TransferUseCase,
    val timeOperationUseCase: TimeOperationUseCase,
) : BaseViewModel() {
    val historyLoaded = MutableLiveData<Boolean>()
    val isReady: LiveData<Boolean> = historyLoaded

    val transferAmount = MutableLiveData<Transfer>()
    val transfer: LiveData<Transfer> = transferAmount

    /** [transfer] under the name the confirm observer reads. */
    @JvmField
    val transferLiveData: LiveData<Transfer> = transferAmount

    val transferDone = MutableLiveData<Boolean>()
    /**
     * transferDone and isConfirmed are one LiveData under two names, and the same holds for each
     * pair below.
     */
    val isConfirmed: LiveData<Boolean> = transferDone

    val favoriteSaved = MutableLiveData<Boolean>()
    val isChecked: LiveData<Boolean> = favoriteSaved

    val errorMessage = MutableLiveData<ApiErrorHandler>()
    val error: LiveData<ApiErrorHandler> = errorMessage

    val operationTimeout = MutableLiveData<Boolean>()
    val isLocked: LiveData<Boolean> = operationTimeout

    /**
     * True while the transfer request runs; the activity keeps back from leaving the screen then.
     */
    val isLoading = MutableLiveData<Boolean>()

    fun setTransfer(transfer: Transfer) {
        transferAmount.value = transfer
    }

    fun setReady(ready: Boolean) {
        historyLoaded.value = ready
    }

    override fun onStart(owner: LifecycleOwner) {
        // Runs on every start, not only the first, so returning to the screen checks the start
        // time again.
        launch {
            checkOperationStartTime()
        }
        launch {
            startTimeoutCountContinuation()
        }
    }
}
