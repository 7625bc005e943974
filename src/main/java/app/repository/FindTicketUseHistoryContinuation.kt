package app.repository

import app.model.Result2
import app.model.TicketUseHistory

suspend fun findTicketUseHistory(
    walletNo: WalletNo,
    repository: TicketRepository,
    ticketCode: String,
): Result2 = repository.ticketApi.getBookTicketUses(
    walletNo = walletNo.value,
    code = ticketCode,
    merchantId = null,
    from = null,
    to = null,
).let { list ->
    Result2.Success(list.map { r ->
        TicketUseHistory(
            ticketCode = ticketCode,
            ticketName = r.ticketName,
            storeName = r.storeName,
            usedAt = r.usedAt,
        )
    })
}
