/*
 * Holds the banking service holder for callers and adds no behaviour.
 */
package app.usecase

import app.repository.BankingServiceHolder

class GatewayUseCase(
    val gateway: BankingServiceHolder,
)
