/*
 * Implements (Int) -> Unit so it can serve as the dialog's item callback; the picked index reaches
 * selectSearchType unchanged.
 */
package app.refund

import jp.elrirel.wallet.presentation.view.refund.RefundHistoryActivity

/**
 * The item picked in the refund history's search-type dialog: the list is filtered by that status.
 */
class RefundSearchTypeListener(private val activity: RefundHistoryActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.selectSearchType(index)
    }
}
