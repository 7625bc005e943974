/*
 * Adapts a Boolean callback to the save button: true enables it and false disables it, so the
 * button always follows the latest value passed in.
 */
package app.attribute.ui

import jp.elrirel.wallet.presentation.view.account.attribute.UserAttributeRegisterActivity

class SaveButtonToggle : Function1<Boolean, Unit> {
    val activity: UserAttributeRegisterActivity

    constructor(activity: UserAttributeRegisterActivity) {
        this.activity = activity
    }

    override fun invoke(it: Boolean) {
        if (it) {
            activity.binding.save.isEnabled = true
        } else {
            activity.binding.save.isEnabled = false
        }
    }
}
