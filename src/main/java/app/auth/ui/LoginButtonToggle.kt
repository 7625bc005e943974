/*
 * Shows the login fragment's login button for true and hides it for false.
 */
package app.auth.ui

import app.view.hide
import app.view.show

class LoginButtonToggle(
    private val fragment: LoginFragment,
) : (Boolean) -> Unit {
    override fun invoke(valid: Boolean) {
        val btn = fragment.binding.btnLogin
        if (valid) {
            btn.show()
        } else {
            btn.hide()
        }
    }
}
