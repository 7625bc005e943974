/*
 * One refund record: amount, fee and tax, an optional status, merchant and request time, and its
 * deal details.
 */
package app.model

import org.threeten.bp.ZonedDateTime as t_2

data class RefundHistory(
    val id: Long,
    val amount: Long,
    val status: RefundStatus?,
    val merchantName: String?,
    val fee: Long,
    val tax: Long,
    val requestAt: t_2?,
    val dealDetails: List<DealDetail>
)
