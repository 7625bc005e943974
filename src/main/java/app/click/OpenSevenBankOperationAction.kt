/*
 * Starts the seven bank operation screen with a plain intent and no extras. Unlike the
 * wallet-based actions, it does not read the account.
 */
package app.click

import android.content.Intent
import jp.elrirel.wallet.presentation.view.MainActivity
import jp.elrirel.wallet.presentation.view.reload.sevenbank.SevenBankOperationActivity

class OpenSevenBankOperationAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(
            Intent(activity, SevenBankOperationActivity::class.java)
        )
    }
}
