/*
 * Click listener whose kind picks the action; any kind other than 1 ignores the click.
 */
package app.quit

import android.view.View
import jp.elrirel.wallet.presentation.view.account.quit.QuitAccountActivity

/**
 * Kind 1 is the quit button: shows the loading dialog and asks the view model to cancel the
 * account.
 */
class QuitAccountClickListener(private val activity: QuitAccountActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                // contentLazy builds the loading dialog on first use. It is shown before the
                // cancel request starts.
                activity.contentLazy.value.show()
                activity.viewModel.quitAccount()
            }
        }
    }
}
