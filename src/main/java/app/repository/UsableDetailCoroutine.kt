/*
 * Fetches the availability details of one acquired book ticket for an account holder and maps them
 * field by field into Ticket.Hold. UsableDetailCoroutine binds the acquire id, so callers supply
 * only the AccountHolder.
 */
package app.repository

import app.mapper.toMerchantModel
import app.model.Result2
import app.model.Ticket
import app.model.UsableMerchant
import kotlin.coroutines.Continuation

/**
 * Nothing here catches errors. Exceptions from getBookTicketAvailable or toMerchantModel escape to
 * the caller, and any value that is returned is a Success.
 */
suspend fun TicketRepository.findUsableDetail(accountHolder: AccountHolder, acquireId: Long): Result2<Ticket.Hold> {
    val details = ticketApi.getBookTicketAvailable(accountHolder.value, acquireId)
    return details.let {
        // usableMerchants stays null when the response has no merchants, and each merchant keeps
        // only its id, name and validity window. Some fields are renamed: price comes from
        // salesAmount, usableCount from times and saleTimes from salesTimes.
        Result2.Success(
                Ticket.Hold(
                        id = it.id,
                        name = it.name,
                        thumbnailImageUrl = it.imageUrl,
                        expireStartAt = it.expireStartAt,
                        expireEndAt = it.expireEndAt,
                        expireAt = it.expireAt,
                        usableMerchants = it.merchants?.map { merchant -> UsableMerchant(
                                merchant.id,
                                merchant.name,
                                merchant.expireStartAt,
                                merchant.expireEndAt
                        ) },
                        price = it.salesAmount,
                        code = it.code,
                        caution = it.caution,
                        useCondition = it.useCondition,
                        description = it.description,
                        acquireId = it.acquireId,
                        acquireAt = it.acquiredAt,
                        paymentMerchant = it.paymentMerchant.toMerchantModel(),
                        usableCount = it.times,
                        saleTimes = it.salesTimes
                )
        )
    }
}

class UsableDetailCoroutine(private val repository: TicketRepository, private val acquireId: Long, completion: Continuation<*>?) :
    suspend (AccountHolder) -> Result2<Ticket.Hold> {
    override suspend fun invoke(accountHolder: AccountHolder) = repository.findUsableDetail(accountHolder, acquireId)
}
