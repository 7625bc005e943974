/*
 * Starts the mina banking reload screen. It passes the current wallet and a newly generated ticket
 * code, which goes in as the transaction number.
 */
package app.click

import android.content.Intent
import app.model.TicketCodeGenerator
import jp.elrirel.wallet.presentation.view.MainActivity
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadActivity

class OpenMinaBankingReloadAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // A null account skips everything, including generating the ticket code.
        activity.mainViewModel.account.value?.let { wallet ->
            val transactionNo = TicketCodeGenerator.generateTicketCode(activity.mainViewModel.appComponent.cardService.sharedPrefsDataSource)
            activity.startActivity(
                Intent(activity, MinaBankingReloadActivity::class.java).apply {
                    putExtra("EXTRA_MY_WALLET_TAG", wallet)
                    putExtra("EXTRA_TRANSACTION_NUMBER_TAG", transactionNo)
                }
            )
        }
    }
}
