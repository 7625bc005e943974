package app.ticket

import jp.elrirel.wallet.presentation.view.ticket.TicketViewModel

class TicketListResultHandler(
    private val fragment: TicketAcquisitionTabFragment
) : (TicketViewModel.TicketStatus) -> Unit {
    /**
     * Replaces only the first half of status and keeps the second; items are rebuilt from cached
     * tickets, or not at all before the first load.
     */
    override fun invoke(status: TicketViewModel.TicketStatus) {
        fragment.ticketActivity.showLoading()
        fragment.contextWrapper = null
        with(fragment.viewModel) {
            this.status = status to this.status.second
            tickets?.let {
                liveData.value = buildItems(it)
            }
        }
    }
}
