/*
 * Fetches the charge machine's QR data when the lifecycle owner is created and publishes it as two
 * LiveData streams: the QR code on success, the error on failure. Views observe the read-only
 * `qrCode` and `error`, while the coroutine started in `onCreate` writes the mutable fields behind
 * them.
 */
package jp.elrirel.wallet.presentation.view.reload.machine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch
import app.model.ApiErrorHandler
import app.model.PaymentCode
import app.model.Result2
import app.usecase.ReloadUseCase

/**
 * チャージ機画面のビューモデル。
 */
class MachineReloadViewModel(val repository: ReloadUseCase) : BaseViewModel() {
    /**
     * Backs `qrCode`; it stays empty until the first successful fetch.
     */
    val mutableQrCode = MutableLiveData<PaymentCode.ReloadMachineQrCode>()
    val qrCode: LiveData<PaymentCode.ReloadMachineQrCode> = mutableQrCode

    /**
     * Backs `error`; a failure after an earlier success leaves the last QR code published.
     */
    val mutableError = MutableLiveData<ApiErrorHandler>()
    val error: LiveData<ApiErrorHandler> = mutableError

    override fun onCreate(owner: LifecycleOwner) {
        // The QR data is fetched once per creation; each result updates exactly one of qrCode or
        // error.
        launch {
            // The result is matched on the two `Result2` cases shown, so only one of the two
            // streams changes per fetch.
            when (val result = repository.getMachineQrData()) {
                is Result2.Success -> mutableQrCode.value = result.value
                is Result2.Failure -> mutableError.value = result.error
            }
        }
    }
}
