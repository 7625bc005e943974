/*
 * Enables or disables the PIN code screen's next button from a Boolean; the caller decides
 * validity and this only shows it.
 */
package app.dispatch

import app.util.disable
import app.util.enable
import jp.elrirel.wallet.presentation.view.pincode.PincodeActivity

class PincodeButtonEnableAction(private val activity: PincodeActivity): (Boolean) -> Unit {
    override fun invoke(enable: Boolean) {
        when {
            enable -> activity.binding.nextButton.enable()
            else -> activity.binding.nextButton.disable()
        }
    }
}
