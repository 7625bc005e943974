/*
 * Opens the transfer selection screen with a plain intent and no extras. It does not finish the
 * main activity.
 */
package app.click

import android.content.Intent
import jp.elrirel.wallet.presentation.view.MainActivity
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectActivity

class OpenTransferSelectAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(
            Intent(activity, TransferSelectActivity::class.java)
        )
    }
}
