/*
 * Applies a label chosen on the label-select screen to the detail fragment's history.
 */
package app.history

import jp.elrirel.wallet.model.Label
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryDetailFragment
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryLabelSelectFragment

class LabelSelectListener(
    private val fragment: TransactionHistoryDetailFragment
) : TransactionHistoryLabelSelectFragment.OnSelectLabelListener {
    override fun onSelectLabel(label: Label) {
        // Copies the bound history with only the label changed; if the binding holds no history,
        // fragment.history becomes null.
        fragment.history = fragment.binding.history?.copy(label = label)
    }
}
