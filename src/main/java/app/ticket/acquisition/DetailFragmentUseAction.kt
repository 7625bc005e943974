/*
 * Callback for the detail fragment's use action. An acquirable sale ticket opens the activity's
 * acquisition-number dialog. Otherwise the view model's input is reset and its notAcquirable flag
 * is set to true.
 */
package app.ticket.acquisition

import app.model.Ticket
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionDetailFragment

internal class DetailFragmentUseAction(
    private val ticket: Ticket.Sale,
    private val fragment: TicketAcquisitionDetailFragment,
) : () -> Unit {
    override fun invoke() {
        if (ticket.canAcquire()) {
            fragment.acquisitionActivity().showAcquisitionNumDialog(ticket)
        } else {
            val viewModel = fragment.viewModel()
            viewModel.resetInput()
            viewModel.notAcquirable.value = true
        }
    }
}
