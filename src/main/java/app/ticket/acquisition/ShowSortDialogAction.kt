package app.ticket.acquisition

import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionInputFragment

class ShowSortDialogAction(private val fragment: TicketAcquisitionInputFragment) : () -> Unit {
    override fun invoke() {
        // Invoked with the fragment held by this action.
        c.b_2.g(fragment).m()
    }
}
