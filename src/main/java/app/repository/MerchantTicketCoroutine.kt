package app.repository

import app.model.Result2
import app.model.Ticket

suspend fun TicketRepository.findUsableTicketByMerchant(accountHolder: AccountHolder, merchantId: String): Result2<List<Ticket.HoldSummary>> {
    // No third filter is passed, so all available summaries for the merchant are returned, ordered
    // by sortKey.
    val summaries = ticketApi.getBookTicketAvailableSummaries(accountHolder.value, merchantId, null)
    return Result2.Success(
            summaries.map { it.toHoldSummary() }
                    .sortedWith(compareBy(kg.c_2()) { it.sortKey })
    )
}
