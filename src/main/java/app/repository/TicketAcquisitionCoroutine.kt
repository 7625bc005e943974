/*
 * Buys a ticket for a wallet by building the purchase body from the request's code, quantity and
 * payment amounts, then flags the coupon data as updated so the home screen reloads.
 */
package app.repository

import app.model.PurchaseTicket
import app.model.Result
import app.model.amount
import app.model.balanceId
import jp.elrirel.wallet.data.remote.models.Body18
import jp.elrirel.wallet.data.remote.models.TransactionCoin

suspend fun TicketRepository.ticketAcquisitionCoroutine(
    req: PurchaseTicket,
    ticketId: String,
    walletNo: WalletNo
): Result {
    // When paymentAmounts is null the payments list is sent empty rather than omitted.
    val body = Body18(
        ticketCode = req.code,
        purchase = req.num,
        payments = req.paymentAmounts?.groupPositivePoints()?.map { coin ->
            TransactionCoin(
                balanceId = coin.balanceId,
                amount = coin.amount
            )
        } ?: emptyList()
    )

    ticketApi.acquireBookTicket(walletNo.value, ticketId, body)
    // as a coupon purchase does (CouponAcquisition): the home loads the wallet again
    sharedPrefsDataSource.setCouponUpdated(true)

    return Result.Empty
}
