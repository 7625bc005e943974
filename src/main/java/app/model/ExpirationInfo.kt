/*
 * Serializable pair of an amount and an optional zoned date; a missing date makes isExpired()
 * return true.
 */
package app.model

import java.io.Serializable

data class ExpirationInfo(
    val amount: Long,
    val date: org.threeten.bp.ZonedDateTime?
) : Serializable {
    fun isExpired(): Boolean {
        val date = this.date ?: return true
        val now = org.threeten.bp.ZonedDateTime.now()
        return now < date
    }
}
