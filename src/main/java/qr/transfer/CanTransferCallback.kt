/*
 * A function object that takes a string resource id and passes it to the select screen's confirm
 * dialog, with null as the second argument.
 */
package qr.transfer

import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectActivity

/**
 * Shows why a transfer from a deep link is refused, as the select screen's other handlers do.
 */
class CanTransferCallback(private val activity: TransferSelectActivity) : (Int) -> Unit {
    override fun invoke(resId: Int) {
        activity.showConfirmDialog(resId, null)
    }
}
