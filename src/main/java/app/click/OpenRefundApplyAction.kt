/*
 * Starts the refund application screen and passes the current wallet under "EXTRA_TAG", a
 * different key from the one the reload screens use.
 */
package app.click

import android.content.Intent
import jp.elrirel.wallet.presentation.view.MainActivity
import jp.elrirel.wallet.presentation.view.refund.RefundApplyActivity

class OpenRefundApplyAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.mainViewModel.account.value?.let { wallet ->
            activity.mainViewModel.refreshed = false
            activity.startActivity(
                Intent(activity, RefundApplyActivity::class.java).apply {
                    putExtra("EXTRA_TAG", wallet)
                }
            )
        }
    }
}
