package app.rally

import jp.elrirel.wallet.model.Rally
import jp.elrirel.wallet.presentation.view.rally.RallyDetailFragment

/**
 * Floating button of a rally's detail: asks to take part in the rally and loads it again.
 */
class RallyDetailJoinAndLoadAction(private val fragment: RallyDetailFragment, private val rally: Rally) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.participate(rally.id)
        viewModel.selectRally(rally.id)
    }
}
