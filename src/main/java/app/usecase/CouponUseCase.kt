package app.usecase

import app.repository.PaymentRepository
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
)
