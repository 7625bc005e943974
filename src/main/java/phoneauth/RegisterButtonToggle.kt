/*
 * Works as a (Boolean) -> Unit callback: true shows the register fragment's submit button, and
 * false hides it.
 */
package phoneauth

import app.view.hide
import app.view.show
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneNumberRegisterFragment

/**
 * 登録ボタン表示切替
 */
class RegisterButtonToggle(val fragment: PhoneNumberRegisterFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            fragment.binding.submitButton.show()
        } else {
            fragment.binding.submitButton.hide()
        }
    }
}
