/*
 * A no-argument callback that, when invoked, finishes the reset-password activity it was built
 * with.
 */
package app.account.password

import jp.elrirel.wallet.presentation.view.account.password.ResetPasswordActivity

class CloseActivityAction(private val activity: ResetPasswordActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
