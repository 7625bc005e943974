/*
 * Enables the PIN code setting screen's submit button when the given value is true and disables it
 * otherwise, reflecting the validity the caller supplies.
 */
package app.dispatch

import app.util.disable
import app.util.enable
import jp.elrirel.wallet.presentation.view.pincode.PincodeSettingActivity

/**
 * PincodeSettingActivityで使用される処理
 */
class PincodeSettingButtonToggleAction(private val activity: PincodeSettingActivity): (Boolean) -> Unit {
    override fun invoke(valid: Boolean) {
        when  {
            valid -> activity.binding.submitButton.enable()
            else -> activity.binding.submitButton.disable()
        }
    }
}
