/*
 * Starts the banking reload screen and passes the current wallet under "EXTRA_MY_WALLET_TAG".
 */
package app.click

import android.content.Intent
import jp.elrirel.wallet.presentation.view.MainActivity
import jp.elrirel.wallet.presentation.view.reload.bank.BankingReloadActivity

class OpenBankingReloadAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // When the account value is null the let block is skipped, so no screen starts and no
        // error is shown.
        activity.mainViewModel.account.value?.let { wallet ->
            activity.startActivity(
                Intent(activity, BankingReloadActivity::class.java).apply {
                    putExtra("EXTRA_MY_WALLET_TAG", wallet)
                }
            )
        }
    }
}
