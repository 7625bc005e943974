/*
 * Wraps the rally use case's QR stamp check in a coroutine and turns its Result2 into exactly one
 * of two LiveData updates. The reader activity therefore only needs to observe; it never handles
 * the call's result directly.
 */
package jp.elrirel.wallet.presentation.view.rally

import androidx.lifecycle.MutableLiveData
import app.model.ApiErrorHandler
import app.model.Result2
import app.usecase.RallyUseCase
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Checks a scanned stamp code with the server: [validated] gets whether the rally is finished
 * after the stamp, [failure] the error of a rejected code.
 */
class StampCodeQRReaderViewModel(val repository: RallyUseCase) : BaseViewModel() {

    val validated = MutableLiveData<Boolean?>()

    val failure = MutableLiveData<ApiErrorHandler>()

    /** The code together with the user's position, for stamps that must be acquired on the spot. */
    fun validateWithLocation(rallyId: Long, stampId: Long, barcodeData: String, latitude: Double, longitude: Double) {
        // This is BaseViewModel's coroutine launch. setValue has to run on the main thread, so it
        // relies on that scope resuming on the main dispatcher.
        launch {
            // The when covers both result types. A success may carry a null value, because
            // validated holds a Boolean?.
            when (val result = repository.api.findStampQrCode(rallyId, stampId, barcodeData, latitude, longitude)) {
                is Result2.Success -> validated.setValue(result.value)
                is Result2.Failure -> failure.setValue(result.error)
            }
        }
    }
}
