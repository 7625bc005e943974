package app.nickname

import app.format.AmountFormatter
import jp.elrirel.wallet.presentation.view.account.nickname.NicknameSettingActivity

/**
 * Callback taking whether the nickname can be saved; the setting button is enabled only while that
 * flag is true.
 */
class NicknameButtonVisibility(private val activity: NicknameSettingActivity) : (Boolean) -> Unit {
    override fun invoke(canSave: Boolean) {
        if (canSave) {
            AmountFormatter.enable(activity.binding.btnNicknameSetting)
        } else {
            AmountFormatter.disable(activity.binding.btnNicknameSetting)
        }
    }
}
