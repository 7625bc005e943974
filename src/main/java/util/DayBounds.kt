package util

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime as DateTime

/**
 * Day bounds and epoch-second conversion, all at the system zone's offset at the current moment
 * (like the other date helpers of the app).
 */
private fun currentOffset() = ZoneId.systemDefault().rules.getOffset(Instant.now())

/** Epoch seconds as a date-time. */
fun Long.toDateTime(): DateTime = DateTime.ofInstant(Instant.ofEpochSecond(this), currentOffset())

/** Midnight at the start of this date-time's day. */
fun DateTime.startOfTheDay(): DateTime = DateTime.of(toLocalDate().atStartOfDay(), currentOffset())

/** The last nanosecond of this date-time's day, e.g. 10 May becomes 10 May 23:59:59.999999999. */
fun DateTime.endOfTheDay(): DateTime = plusDays(1L).startOfTheDay().minusNanos(1L)
