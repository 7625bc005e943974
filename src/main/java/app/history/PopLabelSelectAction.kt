/*
 * Callable action that pops the back stack of the navigation controller found for the label
 * selection fragment.
 */
package app.history

import jp.elrirel.wallet.presentation.view.history.TransactionHistoryLabelSelectFragment
import app.util.NavControllerProvider

class PopLabelSelectAction(
        val fragment: TransactionHistoryLabelSelectFragment
) : () -> Unit {
    override fun invoke() {
        NavControllerProvider.find(fragment).popBackStack()
    }
}
