/*
 * A no-argument callback that passes only the rally's id to the exchange call of the fragment's
 * view model.
 */
package app.rally

import jp.elrirel.wallet.model.Rally
import jp.elrirel.wallet.presentation.view.rally.RallyDetailFragment

/**
 * Floating button of a completed rally's detail (stamps collected, reward not yet exchanged):
 * exchanges the stamps for the rally's reward.
 */
class RallyDetailJoinAndLoadAction(private val fragment: RallyDetailFragment, private val rally: Rally) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.exchange(rally.id)
    }
}
