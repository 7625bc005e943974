/*
 * Callback, usable as a plain function, that asks the detail fragment's acquisition activity to
 * run finishWithTabOne rather than the tab-zero variant.
 */
package app.ticket.acquisition

import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionDetailFragment

internal class DetailFragmentNextAction(
    private val fragment: TicketAcquisitionDetailFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.acquisitionActivity().finishWithTabOne()
    }
}
