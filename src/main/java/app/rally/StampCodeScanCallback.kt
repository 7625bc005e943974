/*
 * Handles a decoded QR code in the stamp reader activity. Scanning is paused and flagged first. A
 * code that PaymentCode parses is sent to the view model for validation, with the current location
 * when the launching intent supplied one. An unparseable code shows an error dialog that restarts
 * scanning.
 */
package app.rally

import com.google.android.gms.maps.model.LatLng
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import app.dialog.ErrorDialog
import app.model.PaymentCode
import app.view.hide
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.rally.StampCodeQRReaderActivity

class StampCodeScanCallback(
    private val activity: StampCodeQRReaderActivity,
) : BarcodeCallback {

    override fun barcodeResult(result: BarcodeResult) {
        // Pausing the view stops further decodes while this result is handled; only the error path
        // below resets scanned and resumes.
        activity.binding.barcodeView.pause()
        activity.scanned = true
        activity.showLoading()

        PaymentCode.parse(result.toString(), true)?.let {
            activity.loadingDialog.value.show()

            // locationを読み込んで現在地の確認をする
            val location = activity.intent.getParcelableExtra<LatLng>("EXTRA_CURRENT_LOCATION_TAG")
            if (location == null) {
                val rallyId = activity.rallyIdLazy.value.toLong()
                val stampId = activity.stampIdLazy.value.toLong()
                // The parsed code is cast to RawCode for its dataString; any other PaymentCode
                // subtype makes the cast throw.
                activity.viewModel.validateStampCode(rallyId, stampId, (it as PaymentCode.RawCode).dataString)
            } else {
                val rallyId = activity.rallyIdLazy.value.toLong()
                val stampId = activity.stampIdLazy.value.toLong()
                // Same ids and code data as above, plus the latitude and longitude taken from the
                // intent.
                activity.viewModel.validateWithLocation(rallyId, stampId, (it as PaymentCode.RawCode).dataString, location.latitude, location.longitude)
            }
        } ?: run {
            // Unparseable codes only show an error; the positive action hides the loading view
            // and resumes the scanner.
            ErrorDialog.Builder(activity).apply {
                setMessage(R.string.qr_read_error_format)
                positiveAction = {
                    activity.binding.loading.root.hide()
                    activity.scanned = false
                    activity.binding.barcodeView.resume()
                }
            }.show()
        }
    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
    }
}
