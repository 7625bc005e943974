/*
 * Book-ticket calls run through execWithResultArgWalletNo, which supplies the wallet number and
 * gives a Result2; useTicket then turns that into a UseTicketResult.
 */
package app.repository

import app.model.Result2
import app.model.Ticket
import app.model.TicketUseHistory
import app.model.UseTicketResult
import jp.elrirel.wallet.data.remote.models.Body19
import jp.elrirel.wallet.data.remote.models.BookTicketUse

/**
 * Uses the selected counts of the given held tickets at the merchant of merchantWalletNo.
 */
suspend fun TicketRepository.useTicket(merchantWalletNo: String, tickets: List<Ticket.HoldSummary>): UseTicketResult {
    // One BookTicketUse per ticket pairs its acquireId with selectedCount; an empty list still
    // sends a request.
    val result = execWithResultArgWalletNo("回数券利用") { walletNo ->
        ticketApi.useBookTicket(
            walletNo.value,
            Body19(merchantWalletNo, tickets.map { BookTicketUse(it.acquireId, it.selectedCount) })
        )
        // The API's reply is not read: finishing the call is what counts as success.
        Result2.Success(Unit)
    }
    return when (result) {
        is Result2.Success -> UseTicketResult.Success
        is Result2.Failure -> UseTicketResult.Failure(result.error)
    }
}

/**
 * The use history of the held ticket with the given code, one entry per use at a merchant.
 */
suspend fun TicketRepository.getUseHistories(code: String): Result2<List<TicketUseHistory>> =
    execWithResultArgWalletNo("回数券利用履歴取得") { walletNo ->
        Result2.Success(
            ticketApi.getBookTicketUses(walletNo.value, code, null, null, null).map {
                // The requested code is copied into every entry, one per returned use.
                TicketUseHistory(code, it.merchantName, it.totalUsedTimes, it.usedAt)
            }
        )
    }
