/*
 * Launches a coroutine that checks a stamp code through the API with null for both trailing
 * arguments, posting Success to validated and Failure to failure.
 */
package app.rally

import app.model.Result2 as Result
import jp.elrirel.wallet.presentation.view.rally.StampCodeQRReaderViewModel
import kotlinx.coroutines.launch

fun StampCodeQRReaderViewModel.validateStampCode(rallyId: Long, stampId: Long, barcodeData: String) {
    launch {
        repository.api.findStampQrCode(rallyId, stampId, barcodeData, null, null).apply {
            when (this) {
                is Result.Success -> validated.setValue(value)
                is Result.Failure -> failure.setValue(error)
            }
        }
    }
}
