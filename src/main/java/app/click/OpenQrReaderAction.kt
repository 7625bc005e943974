/*
 * Launches the QR reader through its Launcher with RELOAD_FROM_CARD as the transaction type. No
 * account check happens first.
 */
package app.click

import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.view.MainActivity
import jp.elrirel.wallet.presentation.view.qr.QrReaderActivity

class OpenQrReaderAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        QrReaderActivity.Launcher.start(activity, TransactionType.RELOAD_FROM_CARD)
    }
}
