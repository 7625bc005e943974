package app.usecase

import app.repository.PaymentRepository
import app.repository.WalletRepository

/**
 * Holds the transfer API and store. No operations are defined on it yet.
 */
class TransferUseCase2(
    private val transferApi: PaymentRepository,
    private val transferStore: WalletRepository,
)
