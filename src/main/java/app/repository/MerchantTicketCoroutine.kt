package app.repository

import app.adapter.toHoldSummary
import app.model.Result2
import app.model.Ticket
import kotlin.coroutines.Continuation

suspend fun TicketRepository.findUsableTicketByMerchant(accountHolder: AccountHolder, merchantId: String): Result2<List<Ticket.HoldSummary>> {
    // No third filter is passed, so all available summaries for the merchant are returned, ordered
    // by expiry (tickets without one last).
    val summaries = ticketApi.getWalletBookTickets(accountHolder.value, merchantId, null)
    return Result2.Success(
            summaries.map { it.toHoldSummary() }
                    .sortedWith(compareBy(nullsLast(naturalOrder<org.threeten.bp.ZonedDateTime>())) { it.expireAt })
    )
}

class MerchantTicketCoroutine(
    private val repository: TicketRepository,
    private val merchantId: String,
    completion: Continuation<*>?
) : suspend (AccountHolder) -> Result2<List<Ticket.HoldSummary>> {
    override suspend fun invoke(accountHolder: AccountHolder) = repository.findUsableTicketByMerchant(accountHolder, merchantId)
}
