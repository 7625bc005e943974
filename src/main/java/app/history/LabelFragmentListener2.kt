/*
 * Label selection listener that, once a label is picked, asks the given label fragment's view
 * model to refresh.
 */
package app.history

import jp.elrirel.wallet.presentation.view.history.TransactionHistoryLabelFragment
import app.listeners.LabelSelectionBottomSheet

class LabelFragmentListener2(
        val fragment: TransactionHistoryLabelFragment)
    : LabelSelectionBottomSheet.LabelSelectionListener {
    override fun onLabelSelected() {
        fragment.viewModel.refresh()
    }
}
