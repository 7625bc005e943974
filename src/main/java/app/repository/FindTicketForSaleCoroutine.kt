package app.repository

import domain.BookTicketStatus
import app.model.Result2
import app.model.Ticket
import app.model.UsableMerchant
import mapper.mapCoins
import mapper.toMerchantModel

/**
 * Unlike the rally lookups, no response check happens here; errors surface as whatever
 * getBookTicket throws.
 */
suspend fun TicketRepository.findTicketForSaleCoroutine(ticketId: Long): Result2<Ticket.Sale> {
    val dto = ticketApi.getBookTicket(ticketId)
    return Result2.Success(
        Ticket.Sale(
            dto.id,
            dto.name,
            dto.thumbnailImage,
            dto.expiryStartAt,
            dto.expiryEndAt,
            dto.minExpiredDays,
            dto.usableMerchants?.map {
                UsableMerchant(
                    merchantId = it.merchantId.toLong(),
                    merchantName = it.merchantName,
                    shopName = it.shopName,
                    logoImage = it.logoImage
                )
            },
            dto.price,
            dto.summary,
            dto.caution,
            dto.useCondition,
            dto.merchant.toMerchantModel(),
            dto.description,
            // status code 4 maps to the first ticket state, every other code to the second
            if (dto.status == 4L) BookTicketStatus.SOLD_OUT else BookTicketStatus.ON_SALE,
            dto.saleStartAt,
            dto.saleEndAt,
            dto.balances.mapCoins(),
            dto.purchaseLimit,
            dto.ticketSeriesId
        )
    )
}
