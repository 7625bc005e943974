/*
 * Fetches the use history of one ticket for a wallet, with no merchant or date-range filter, and
 * maps each record to TicketUseHistory. The ticket code on every entry comes from the argument,
 * not from the response.
 */
package app.repository

import app.model.Result2
import app.model.TicketUseHistory

suspend fun findTicketUseHistory(
    walletNo: WalletNo,
    repository: TicketRepository,
    ticketCode: String,
): Result2<List<TicketUseHistory>> = repository.ticketApi.getBookTicketUses(
    walletNo = walletNo.value,
    code = ticketCode,
    merchantId = null,
    from = null,
    to = null,
).let { list ->
    Result2.Success(list.map { r ->
        TicketUseHistory(
            ticketCode = ticketCode,
            merchantName = r.merchantName,
            count = r.totalUsedTimes,
            usedDate = r.usedAt,
        )
    })
}
