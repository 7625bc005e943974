/*
 * One payment: the account number, when it was paid and the amount.
 */
package app.model

import org.threeten.bp.ZonedDateTime as DateTime

data class PaymentHistory(
        val accountNo: String,
        val paymentAt: DateTime,
        val amount: Long
)
