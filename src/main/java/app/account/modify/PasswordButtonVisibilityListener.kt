/*
 * Callback that shows the fragment's btnChangePassword for true and hides it for false.
 */
package app.account.modify

import app.view.hide
import app.view.show
import jp.elrirel.wallet.presentation.view.account.modify.ModifyPasswordFragment

class PasswordButtonVisibilityListener(private val fragment: ModifyPasswordFragment) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        if (visible) {
            fragment.binding.btnChangePassword.show()
        } else {
            fragment.binding.btnChangePassword.hide()
        }
    }
}
