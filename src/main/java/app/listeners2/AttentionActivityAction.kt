/*
 * A no-argument callback that passes each call on to the attention activity's
 * navigateToMainAfterSetup.
 */
package app.listeners2

import jp.elrirel.wallet.presentation.view.account.UserAccountAttentionActivity

class AttentionActivityAction(private val activity: UserAccountAttentionActivity) : () -> Unit {
    override fun invoke() {
        activity.navigateToMainAfterSetup()
    }
}
