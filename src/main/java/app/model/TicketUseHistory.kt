/*
 * One ticket use: the code, the merchant, the count and the date of use.
 */
package app.model

import org.threeten.bp.ZonedDateTime as DateTime

data class TicketUseHistory(
        val ticketCode: String,
        val merchantName: String,
        val count: Long,
        val usedDate: DateTime
)
