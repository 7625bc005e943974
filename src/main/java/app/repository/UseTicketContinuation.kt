/*
 * Sends a request to use the chosen held tickets, together with the pin code, for the given
 * wallet, then returns Result.Empty.
 */
package app.repository

import app.model.Result
import app.model.Ticket
import jp.elrirel.wallet.data.remote.models.BookTicketUse
import jp.elrirel.wallet.data.remote.models.Body19

internal suspend fun useTicketContinuation(
    userInfo: WalletNo,
    pinCode: String,
    tickets: List<Ticket.HoldSummary>,
    ticketRepository: TicketRepository
): Result {
    ticketRepository.ticketApi.useBookTicket(
        userInfo.value,
        Body19(
            pinCode,
            tickets.map { BookTicketUse(it.acquireId, it.selectedCount) }
        )
    )
    return Result.Empty
}
