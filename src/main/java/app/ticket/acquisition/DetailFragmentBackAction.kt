/*
 * Callback, usable as a plain function, that asks the detail fragment's acquisition activity to
 * run finishWithTabZero.
 */
package app.ticket.acquisition

import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionDetailFragment

internal class DetailFragmentBackAction(
    private val fragment: TicketAcquisitionDetailFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.acquisitionActivity().finishWithTabZero()
    }
}
