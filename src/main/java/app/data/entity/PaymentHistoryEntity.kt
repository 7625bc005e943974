/*
 * Records a payment's account number, Instant and amount, and its id is nullable.
 */
package app.data.entity

import org.threeten.bp.Instant as DateTime

data class PaymentHistoryEntity(
    @JvmField val id: Long?,
    @JvmField val accountNo: String,
    @JvmField val paymentAt: DateTime,
    @JvmField val amount: Long
)
