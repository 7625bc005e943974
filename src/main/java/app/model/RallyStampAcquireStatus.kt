/*
 * Records whether one stamp is acquired, with a nullable acquisition time.
 */
package app.model

import org.threeten.bp.ZonedDateTime as t_2

data class RallyStampAcquireStatus(
    val stampId: Long,
    val isAcquired: Boolean,
    val acquiredAt: t_2?
)
