/*
 * Invoked as a no-argument callback, it finishes the ticket activity that hosts the fragment,
 * closing every step shown in it.
 */
package app.ticket.acquisition

import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionInputFragment

/**
 * Closes the acquisition screen after the dialog saying no balance can pay for the ticket.
 */
class NoAvailableBalancesCloseAction(private val fragment: TicketAcquisitionInputFragment) : () -> Unit {
    override fun invoke() {
        fragment.getTicketActivity().finish()
    }
}
