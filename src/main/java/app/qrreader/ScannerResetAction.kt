/*
 * Undoes QrReadCallback's pause: it resumes the barcode view and clears suppressResume, so later
 * activity resumes run normally again.
 */
package app.qrreader

import jp.elrirel.wallet.presentation.view.qr.QrReaderActivity

/**
 * After an error dialog: the scanner reads again.
 */
class ScannerResetAction(private val activity: QrReaderActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.barcodeView.resume()
        activity.suppressResume = false
    }
}
