/*
 * Callback that puts the select fragment back on screen in the given activity.
 */
package qr.transfer

import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectActivity

class ActivityRefreshAction(private val activity: TransferSelectActivity) : () -> Unit {
    override fun invoke() {
        activity.showSelectFragment()
    }
}
