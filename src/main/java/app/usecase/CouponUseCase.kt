package app.usecase

import app.model.PurchaseTicket
import app.model.Result
import app.model.Result2
import app.model.Ticket
import app.model.Wallet
import app.repository.PaymentRepository
import app.repository.findTicketForSaleCoroutine
import app.repository.ticketAcquisitionCoroutine
import app.repository.TicketRepository
import app.repository.WalletRepository

/**
 * Holds the coupon API, the payment store and the session store. No operations are defined on it
 * yet.
 */
class CouponUseCase(
    private val couponApi: TicketRepository,
    private val couponStore: PaymentRepository,
    private val sessionStore: WalletRepository,
) {

    /** The ticket repository the ticket lists are fetched from. */
    val ticketRepository: TicketRepository get() = couponApi

    val walletRepository: WalletRepository get() = sessionStore

    /** Acquires the ticket, paying the merchant of [saleForMerchantId] (its wallet number). */
    suspend fun acquire(ticket: PurchaseTicket, saleForMerchantId: String): Result =
        couponApi.execWithCompleteArgWalletNo("チケット購入") { walletNo ->
            couponApi.ticketAcquisitionCoroutine(ticket, saleForMerchantId, walletNo)
        }

    /** The ticket on sale with the given id. */
    suspend fun findTicket(ticketId: Long): Result2<Ticket.Sale> =
        couponApi.execWithResult("チケット詳細取得") { couponApi.findTicketForSaleCoroutine(ticketId) }

    /** The payment sound data. */
    suspend fun getPaySound(): Result2<ByteArray?> = couponStore.findPaymentSound()

    /** The user's wallet. */
    suspend fun getWallet(): Result2<Wallet> = sessionStore.findWallet()
}
