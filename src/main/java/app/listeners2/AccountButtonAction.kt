/*
 * Toggles the setting screen's email view, calling AmountFormatter.show on it for true and
 * AmountFormatter.hide for false.
 */
package app.listeners2

import jp.elrirel.wallet.presentation.view.account.UserAccountSettingActivity
import app.format.AmountFormatter

class AccountButtonAction(private val activity: UserAccountSettingActivity) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            AmountFormatter.show(activity.binding.email)
        } else {
            AmountFormatter.hide(activity.binding.email)
        }
    }
}
