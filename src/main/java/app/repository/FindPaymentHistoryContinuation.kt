package app.repository

import app.model.PaymentHistory
import app.model.Result2
import app.time.DateTime
import app.time.Zone

/**
 * Reads history only from the local dao, converting each payment time in the system default zone.
 */
internal suspend fun findPaymentHistoryContinuation(
    paymentRepository: PaymentRepository
): Result2 {
    return Result2.Success(
        paymentRepository.historyApi.dao.getAll().map { history ->
            PaymentHistory(
                to = history.accountNo,
                paymentAt = DateTime.of(history.paymentAt, Zone.systemDefault()),
                amount = history.amount
            )
        }
    )
}
