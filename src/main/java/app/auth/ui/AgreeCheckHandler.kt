/*
 * Responds to the combined credential check: valid input shows the agree checkbox, and shows the
 * login button only if already ticked; invalid input hides both.
 */
package app.auth.ui

import app.view.hide
import app.view.show

class AgreeCheckHandler(val owner: LoginFragment) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        if (it) {
            owner.binding.checkAgree.show()
            if (owner.binding.checkAgree.isChecked) {
                owner.binding.btnLogin.show()
            }
        } else {
            owner.binding.btnLogin.hide()
            owner.binding.checkAgree.hide()
        }
    }
}
