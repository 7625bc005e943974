/*
 * Opens the QR reader screen in reload mode from the main activity when invoked as a no-argument
 * callback.
 */
package app.click

import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.view.MainActivity
import jp.elrirel.wallet.presentation.view.qr.QrReaderActivity

class QrReaderLauncher(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        QrReaderActivity.Launcher.start(activity, TransactionType.RELOAD)
    }
}
