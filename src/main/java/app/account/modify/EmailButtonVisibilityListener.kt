package app.account.modify

import ab.hide
import ab.show
import jp.elrirel.wallet.presentation.view.account.modify.ModifyEmailFragment

class EmailButtonVisibilityListener(private val fragment: ModifyEmailFragment) :
    Function1<Boolean, Unit> {

    /**
     * Shows the send button when the listener gets true and hides it when it gets false.
     */
    override fun invoke(visible: Boolean) {
        if (visible) {
            fragment.binding.btnSendEmail.show()
        } else {
            fragment.binding.btnSendEmail.hide()
        }
    }
}
