/*
 * Callback that closes the gift result activity when invoked, taking no arguments.
 */
package app.ui.callback

import jp.elrirel.wallet.presentation.view.reload.gift.GiftResultActivity

class FinishAction(
    private val activity: GiftResultActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
