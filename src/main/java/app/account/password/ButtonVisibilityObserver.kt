/*
 * Shows the password-setting button of PasswordSettingActivity when it receives true and hides it
 * otherwise, so it can serve as a (Boolean) -> Unit observer.
 */
package app.account.password

import app.view.hide
import app.view.show

import jp.elrirel.wallet.presentation.view.account.password.PasswordSettingActivity

internal class ButtonVisibilityObserver(
    private val activity: PasswordSettingActivity
) : ((Boolean) -> Unit) {

    override fun invoke(it: Boolean) = when (it) {
        true -> activity.binding.btnPasswordSetting.show()
        else -> activity.binding.btnPasswordSetting.hide()
    }
}
