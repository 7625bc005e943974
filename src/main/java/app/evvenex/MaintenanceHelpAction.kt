/*
 * Opens the bank-reload maintenance help page in whichever app handles ACTION_VIEW, then closes
 * the hosting activity.
 */
package app.evvenex

import android.content.Intent
import android.net.Uri
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadConfirmFragment

class MaintenanceHelpAction(
    private val fragment: MinaBankingReloadConfirmFragment
) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "https://help.example/help/qa.html" +
                            fragment.getString(R.string.help_link_bank_reload_maintenance)
                )
            )
        )
        fragment.requireActivity().finish()
    }
}
