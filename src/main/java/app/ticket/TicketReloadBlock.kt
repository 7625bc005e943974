/*
 * Runs the two list loads one after the other on the launching coroutine.
 */
package app.ticket

import jp.elrirel.wallet.presentation.view.ticket.TicketViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches both ticket lists again (on sale and held), e.g. after coming back from using or buying
 * a ticket.
 */
class TicketReloadBlock(
    private val viewModel: TicketViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The held list is requested only after loadAllTickets returns, not in parallel.
        viewModel.loadAllTickets()
        viewModel.loadAllHoldTicket()
    }
}
