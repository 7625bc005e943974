package app.usecase

import app.repository.PaymentRepository
import app.repository.WalletRepository

/**
 * Holds the settlement API and store. No operations are defined on it yet.
 */
class SettlementUseCase(
    private val settlementApi: PaymentRepository,
    private val settlementStore: WalletRepository,
)
