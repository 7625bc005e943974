package app.usecase

import app.repository.PaymentRepository
import app.repository.WalletRepository

/**
 * Holds the settlement API and store. No operations are defined on it yet.
 */
class SettlementUseCase(
    val settlementApi: PaymentRepository,
    private val settlementStore: WalletRepository,
) {
    /** The settlement store under the name the payment steps read. */
    val walletRepository: WalletRepository get() = settlementStore
}
