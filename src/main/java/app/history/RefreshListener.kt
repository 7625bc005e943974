/*
 * Reloads the history fragment's view model whenever a label is picked in the bottom sheet, and
 * keeps no state of its own.
 */
package app.history

import app.listeners.LabelSelectionBottomSheet
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryFragment

internal class RefreshListener(
    private val fragment: TransactionHistoryFragment
) : LabelSelectionBottomSheet.LabelSelectionListener {
    override fun onLabelSelected() {
        fragment.viewModel.refresh()
    }
}
