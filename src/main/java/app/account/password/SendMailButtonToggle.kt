/*
 * A Boolean callback that shows the reset-password activity's send-mail button when given true and
 * hides it when given false.
 */
package app.account.password

import jp.elrirel.wallet.presentation.view.account.password.ResetPasswordActivity
import app.view.hide as gone
import app.view.show as visible

class SendMailButtonToggle(private val activity: ResetPasswordActivity) : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        activity.binding.btnSendMail.run {
            if (state) {
                visible()
            } else {
                gone()
            }
        }
    }
}
