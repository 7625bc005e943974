/*
 * Invoked as a no-argument callback, it finishes the whole ticket activity hosting the fragment.
 */
package app.ticket.acquisition

import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionInputFragment

/**
 * Closes the acquisition screen after the daily usage limit dialog.
 */
class DayUsageLimitCloseAction(private val fragment: TicketAcquisitionInputFragment) : () -> Unit {
    override fun invoke() {
        fragment.getTicketActivity().finish()
    }
}
