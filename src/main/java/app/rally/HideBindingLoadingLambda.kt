/*
 * When invoked, resumes the activity's barcode view and sets its isProcessing flag back to false.
 */
package app.rally

import jp.elrirel.wallet.presentation.view.rally.StampCodeQRReaderActivity

class HideBindingLoadingLambda(val activity: StampCodeQRReaderActivity) : Function0<Unit> {
    override fun invoke() {
        activity.binding.apply {
            barcodeView.resume()
        }
        activity.isProcessing = false
    }
}
