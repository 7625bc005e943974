/*
 * A no-argument callback that only finishes the reader activity it was built with.
 */
package app.qrreader

import jp.elrirel.wallet.presentation.view.qr.QrReaderActivity

/**
 * After the campaign result dialog: the reader closes.
 */
class CampaignDialogAction(private val activity: QrReaderActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
