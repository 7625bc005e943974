/*
 * Handles a newly selected ticket status. It shows loading, clears contextWrapper, puts the status
 * into sortFilter while keeping the price filter, then re-sorts the cached sale list.
 */
package app.ticket

import jp.elrirel.wallet.presentation.view.ticket.TicketViewModel

class TicketListResultHandler(
    private val fragment: TicketAcquisitionTabFragment
) : (TicketViewModel.TicketStatus) -> Unit {
    override fun invoke(status: TicketViewModel.TicketStatus) {
        fragment.ticketActivity.showLoading()
        fragment.contextWrapper = null
        with(fragment.viewModel) {
            this.sortFilter = status to this.sortFilter.second
            // Publishes nothing if no sale list has loaded yet.
            saleTicketList?.let {
                _saleTickets.value = sortSaleTickets(it)
            }
        }
    }
}
