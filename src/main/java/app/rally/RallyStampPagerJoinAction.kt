/*
 * A no-argument callback that passes the rally's id to the participate call of the stamp pager
 * fragment's view model.
 */
package app.rally

import jp.elrirel.wallet.model.Rally
import jp.elrirel.wallet.presentation.view.rally.RallyStampViewPagerFragment

/**
 * Join button of a rally's stamp pages: asks to take part in the rally.
 */
class RallyStampPagerJoinAction(private val fragment: RallyStampViewPagerFragment, private val rally: Rally) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.participate(rally.id)
    }
}
