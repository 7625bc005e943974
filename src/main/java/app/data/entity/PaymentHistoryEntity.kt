package app.data.entity

import datetime.DateTime

/**
 * Payment record; id is nullable, so a record can exist before it has one.
 */
data class PaymentHistoryEntity(
    val id: Long?,
    val accountNo: String,
    val paymentAt: DateTime,
    val amount: Long
)
