package app.usecase

import app.repository.PaymentRepository
import app.repository.WalletRepository

/**
 * Holds the transfer API and store; the QR reader reads both through the getters below.
 */
class TransferUseCase2(
    private val transferApi: PaymentRepository,
    private val transferStore: WalletRepository,
) {
    /** The payment repository, for the QR reader's lookups. */
    val paymentRepository: PaymentRepository get() = transferApi

    /** The wallet repository, for the QR reader's lookups. */
    val walletRepository: WalletRepository get() = transferStore
}
