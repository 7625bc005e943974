/*
 * Exposes the transaction repository as a public property and adds no behaviour.
 */
package app.usecase

import app.repository.TransactionRepository

class PointUseCase(
    val pointApi: TransactionRepository,
)
