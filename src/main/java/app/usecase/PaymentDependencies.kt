/*
 * Pairs the utility bills and wallet repositories into one dependency object.
 */
package app.usecase

import app.repository.UtilityBillsRepository
import app.repository.WalletRepository

class PaymentDependencies(
    val dataSource: UtilityBillsRepository,
    val walletRepository: WalletRepository
)
