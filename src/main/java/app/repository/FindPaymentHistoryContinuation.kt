/*
 * Loads all stored payment history rows and returns them as PaymentHistory values with the same
 * account number and amount. FindPaymentHistoryContinuation binds the repository into a
 * no-argument suspend function.
 */
package app.repository

import app.model.PaymentHistory
import app.model.Result2
import org.threeten.bp.ZonedDateTime as DateTime
import org.threeten.bp.ZoneId as Zone
import kotlin.coroutines.Continuation

internal suspend fun findPaymentHistoryContinuation(
    paymentRepository: PaymentRepository
): Result2<List<PaymentHistory>> {
    return Result2.Success(
        paymentRepository.historyApi.dao.getAll().map { history ->
            PaymentHistory(
                accountNo = history.accountNo,
                paymentAt = DateTime.ofInstant(history.paymentAt, Zone.systemDefault()),
                amount = history.amount
            )
        }
    )
}

class FindPaymentHistoryContinuation(private val paymentRepository: PaymentRepository, completion: Continuation<*>?) :
    suspend () -> Result2<List<PaymentHistory>> {
    override suspend fun invoke() = findPaymentHistoryContinuation(paymentRepository)
}
