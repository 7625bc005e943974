/*
 * When invoked, resumes the activity's barcode view and resets its isProcessing flag to false.
 */
package app.rally

import jp.elrirel.wallet.presentation.view.rally.StampCodeQRReaderActivity

class ShowBindingLoadingLambda(val activity: StampCodeQRReaderActivity) : Function0<Unit> {
    override fun invoke() {
        activity.binding.apply {
            barcodeView.resume()
        }
        activity.isProcessing = false
    }
}
