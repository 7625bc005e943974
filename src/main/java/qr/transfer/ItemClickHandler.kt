/*
 * Opens the confirm dialog for a tapped row, with re-showing the select fragment as its follow-up
 * action.
 */
package qr.transfer

import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectActivity

class ItemClickHandler(private val activity: TransferSelectActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.showConfirmDialog(position, ActivityRefreshAction(activity))
    }
}
