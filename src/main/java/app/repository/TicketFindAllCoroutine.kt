/*
 * Fetches all book tickets on sale and maps each one to a SaleSummary, copying ids, names,
 * validity periods, prices and sale windows.
 */
package app.repository

import app.model.Result2
import app.model.Ticket
import app.model.UsableMerchant

suspend fun TicketRepository.ticketFindAllCoroutine(): Result2<List<Ticket.SaleSummary>> {
    // All filters are null, so the request is unfiltered and unpaged.
    val remoteResults = ticketApi.getBookTickets(merchantWalletNo = null, limit = null, offset = null, status = null)
    val data = remoteResults.map {
        Ticket.SaleSummary(
            id = it.id,
            name = it.name,
            thumbnailImageUrl = it.imageUrl,
            expireStartAt = it.expireStartAt,
            expireEndAt = it.expireEndAt,
            expireDays = it.expireDays,
            usableMerchants = it.merchants?.map { merchant ->
                UsableMerchant(id = merchant.id, name = null, startAt = merchant.expireStartAt, endAt = merchant.expireEndAt)
            },
            price = it.salesAmount,
            sellStartAt = it.sellStartAt,
            sellEndAt = it.sellEndAt
        )
    }
    return Result2.Success(data)
}
