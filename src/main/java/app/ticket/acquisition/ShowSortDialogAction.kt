/*
 * Callable action that, when invoked, navigates up from the given TicketAcquisitionInputFragment's
 * navigation controller.
 */
package app.ticket.acquisition

import app.util.NavControllerProvider
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionInputFragment

class ShowSortDialogAction(private val fragment: TicketAcquisitionInputFragment) : () -> Unit {
    override fun invoke() {
        NavControllerProvider.findNavController(fragment).navigateUp()
    }
}
