/*
 * Callback that shows the fragment's modifyButton when passed true and hides it when passed false.
 */
package app.account.modify

import app.view.hide
import app.view.show
import jp.elrirel.wallet.presentation.view.account.modify.ModifyEmailFragment

class EmailButtonVisibilityListener(private val fragment: ModifyEmailFragment) :
    Function1<Boolean, Unit> {

    override fun invoke(visible: Boolean) {
        if (visible) {
            fragment.binding.modifyButton.show()
        } else {
            fragment.binding.modifyButton.hide()
        }
    }
}
