/*
 * Callback, usable as a plain function, that finishes the given acquisition activity directly.
 */
package app.ticket.acquisition

import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionActivity

internal class FinishActivityAction(
    private val activity: TicketAcquisitionActivity,
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
