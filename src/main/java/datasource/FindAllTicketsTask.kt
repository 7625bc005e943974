/*
 * Suspend task that loads the ticket list from the ticket API and maps each entry to a sale
 * summary.
 */
package datasource

import app.model.Result2
import app.model.Ticket
import app.model.UsableMerchant
import app.repository.TicketRepository

/**
 * Fetches the tickets on sale as list summaries.
 */
class FindAllTicketsTask(
    private val repository: TicketRepository,
) : suspend () -> Result2<List<Ticket.SaleSummary>> {
    override suspend fun invoke(): Result2<List<Ticket.SaleSummary>> {
        val list = repository.ticketApi.getBookTickets(null, null, null, null).map {
            // Each merchant keeps only its id and validity window, and its second field is left
            // null; a ticket without merchants gets a null list rather than an empty one.
            Ticket.SaleSummary(
                id = it.id,
                name = it.name,
                thumbnailImageUrl = it.imageUrl,
                expireStartAt = it.expireStartAt,
                expireEndAt = it.expireEndAt,
                expireDays = it.expireDays,
                usableMerchants = it.merchants?.map { m -> UsableMerchant(m.id, null, m.expireStartAt, m.expireEndAt) },
                price = it.salesAmount,
                sellStartAt = it.sellStartAt,
                sellEndAt = it.sellEndAt,
            )
        }
        return Result2.Success(list)
    }
}
