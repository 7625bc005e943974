package app.usecase

import app.repository.CouponRepository
import app.repository.PaymentRepository
import app.repository.WalletRepository

/**
 * Groups the coupon, wallet and payment repositories.
 */
class BalanceDependencies(
    val balanceService: CouponRepository,
    val walletRepository: WalletRepository,
    val cardRepository: PaymentRepository
)
