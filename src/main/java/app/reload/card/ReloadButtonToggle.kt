/*
 * A Boolean callback that shows the card reload activity's reload button for true and hides it for
 * false.
 */
package app.reload.card

import jp.elrirel.wallet.presentation.view.reload.card.CardReloadActivity
import app.view.hide as gone
import app.view.show as visible

class ReloadButtonToggle(private val activity: CardReloadActivity) : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        activity.binding.btnReload.run {
            if (state) {
                visible()
            } else {
                gone()
            }
        }
    }
}
