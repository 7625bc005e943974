/*
 * Fetches every ticket in the wallet, maps each to a HoldSummary and sorts by expiry, earliest
 * first. Nothing here catches errors from the API call.
 */
package app.repository

import app.adapter.toHoldSummary
import app.model.Result2
import app.model.Ticket

class FindAllHoldTicketsTask(
    private val request: WalletNo,
    private val repository: TicketRepository,
) : suspend () -> Result2<List<Ticket.HoldSummary>> {
    override suspend fun invoke(): Result2<List<Ticket.HoldSummary>> {
        // Queries with the wallet number and the "ALL" filter.
        val list = repository.ticketApi.getWalletBookTickets(
            request.value,
            null,
            "ALL",
        ).map {
            it.toHoldSummary()
        }

        // Earliest expiry first; tickets without an expiry go last.
        @Suppress("UNCHECKED_CAST")
        val comparator = nullsLast(naturalOrder<org.threeten.bp.ZonedDateTime>()) as Comparator<Any?>

        // 有効期限で並び替える
        val sorted = list.sortedWith(HoldTicketComparator(comparator))

        return Result2.Success(sorted)
    }

    /**
     * Delegates to the wrapped comparator on expireAt only. The unchecked cast works only while
     * expireAt holds a ZonedDateTime or null; any other type fails at compare time.
     */
    class HoldTicketComparator(
        private val comparator: Comparator<Any?>
    ) : Comparator<Ticket.HoldSummary> {
        override fun compare(
            o1: Ticket.HoldSummary,
            o2: Ticket.HoldSummary
        ): Int = comparator.compare(o1.expireAt, o2.expireAt)
    }
}
