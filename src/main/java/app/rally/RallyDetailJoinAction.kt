/*
 * A no-argument callback that passes the rally's id to the participate call of the detail
 * fragment's view model.
 */
package app.rally

import jp.elrirel.wallet.model.Rally
import jp.elrirel.wallet.presentation.view.rally.RallyDetailFragment

/**
 * Join button of a rally's detail: asks to take part in the rally.
 */
class RallyDetailJoinAction(private val fragment: RallyDetailFragment, private val rally: Rally) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.participate(rally.id)
    }
}
