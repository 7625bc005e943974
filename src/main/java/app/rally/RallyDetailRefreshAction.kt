/*
 * Reads the selected rally when invoked, not when built, and launches refreshAfterExchange for its
 * id.
 */
package app.rally

import jp.elrirel.wallet.presentation.view.rally.RallyDetailFragment
import kotlinx.coroutines.launch

/**
 * After a reward was received: reloads the selected rally and the rally lists.
 */
class RallyDetailRefreshAction(private val fragment: RallyDetailFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // With no rally selected, the callback does nothing.
        val rally = viewModel.selectedRally.value ?: return
        viewModel.launch { viewModel.refreshAfterExchange(rally.id) }
    }
}
