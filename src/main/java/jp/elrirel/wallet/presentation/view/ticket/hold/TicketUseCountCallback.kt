/*
 * Records the count chosen in the use-count dialog for one held ticket: the shared view model
 * selects it by acquireId first, then the row shows that count.
 */
package jp.elrirel.wallet.presentation.view.ticket.hold

import app.model.Ticket

/**
 * Takes the count chosen in the use-count dialog as the selection of one usable ticket.
 */
class TicketUseCountCallback(
    private val fragment: UseTicketByMerchantFragment,
    private val summary: Ticket.HoldSummary,
    private val item: UseTicketByMerchantFragment.HoldItem
) : (Long) -> Unit {
    override fun invoke(count: Long) {
        fragment.viewModel.select(summary.acquireId, count)
        item.setSelectedCount(count)
    }
}
