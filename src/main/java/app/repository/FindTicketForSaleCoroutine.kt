/*
 * Fetches a ticket offered for sale and builds a Ticket.Sale from it, with its usable merchants,
 * payment merchant, coins and sale status, always as a success result.
 */
package app.repository

import app.model.SaleStatus as BookTicketStatus
import app.model.Result2
import app.model.Ticket
import app.model.UsableMerchant
import app.mapper.mapCoins
import app.mapper.toMerchantModel

suspend fun TicketRepository.findTicketForSaleCoroutine(ticketId: Long): Result2<Ticket.Sale> {
    // Ticket.Sale is built positionally, so the arguments below must keep the constructor's order;
    // one slot is always passed as null.
    val dto = ticketApi.getBookTicket(ticketId)
    return Result2.Success(
        Ticket.Sale(
            dto.id,
            dto.name,
            dto.imageUrl,
            dto.expireStartAt,
            dto.expireEndAt,
            null,
            dto.expireDays,
            dto.merchants?.map {
                // A null merchant list stays null, and each merchant keeps its own validity
                // window.
                UsableMerchant(
                    id = it.id,
                    name = it.name,
                    startAt = it.expireStartAt,
                    endAt = it.expireEndAt
                )
            },
            dto.salesAmount,
            dto.code,
            dto.caution,
            dto.useCondition,
            dto.paymentMerchant.toMerchantModel(),
            dto.description,
            // status code 4 maps to the first ticket state, every other code to the second
            if (dto.status == 4L) BookTicketStatus.SOLD_OUT else BookTicketStatus.ON_SALE,
            dto.sellStartAt,
            dto.sellEndAt,
            mapCoins(dto.availableCoins),
            dto.userLimit,
            dto.times
        )
    )
}
