/*
 * A no-argument callback holding the reader activity; invoking it calls finish() and nothing else.
 */
package app.qrreader

import jp.elrirel.wallet.presentation.view.qr.QrReaderActivity

/**
 * Closes the QR reader (after the camera permission was refused for good).
 */
class FinishActivityAction(private val activity: QrReaderActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
