/*
 * Sets the activity view model's error and pending wallet to null, then runs the optional
 * completion callback if one was given.
 */
package qr.transfer

import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectActivity

class ClearStateAction(private val activity: TransferSelectActivity, private val onComplete: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        with(activity.viewModel) {
            error.value = null
            setPendingWallet(null)
            onComplete?.invoke()
        }
    }
}
