package app.usecase

import app.repository.PaymentRepository
import app.repository.UrlPaymentRepository
import app.repository.WalletRepository

/**
 * Groups the wallet, URL payment and payment repositories into one object so they travel together
 * as a dependency.
 */
class WalletDependencies(
    val walletRepository: WalletRepository,
    val pointRepository: UrlPaymentRepository,
    val cardRepository: PaymentRepository
)
