/*
 * Exposes the refund repository as a public property and declares no methods.
 */
package app.usecase

import app.repository.RefundRepository

class HistoryUseCase(
    val historyApi: RefundRepository,
)
