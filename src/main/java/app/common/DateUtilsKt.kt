/*
 * Helpers over threetenbp dates: same-day checks, a Monday-based weekday index, and day and month
 * boundaries. Every function that builds a DateTime gives it the system default zone's offset at
 * the current moment, not the input's own zone, so results carry a fixed offset. End boundaries
 * are the next period's midnight minus one nanosecond. None of the functions keep state.
 */
@file:JvmName("DateUtilsKt")

package app.common

import org.threeten.bp.ZoneId as ChronologyProvider
import org.threeten.bp.ZonedDateTime as DateTime
import org.threeten.bp.LocalDate as HealthCareDate
import org.threeten.bp.DayOfWeek as Weekday
import org.threeten.bp.Instant as ZoneHelper
import org.threeten.bp.LocalDateTime

fun HealthCareDate.isSameDay(date: HealthCareDate): Boolean {
    return this.year == date.year && this.month == date.month && this.dayOfMonth == date.dayOfMonth
}

/**
 * Monday maps to 0 through Saturday to 5, and the else branch covers Sunday, so the range is 0 to
 * 6.
 */
fun HealthCareDate.dayOfWeekIndex(): Long {
    return when (dayOfWeek) {
        Weekday.MONDAY -> 0L
        Weekday.TUESDAY -> 1L
        Weekday.WEDNESDAY -> 2L
        Weekday.THURSDAY -> 3L
        Weekday.FRIDAY -> 4L
        Weekday.SATURDAY -> 5L
        else -> 6L
    }
}

/**
 * The offset applied is the one in force now, not the one in force at epochMillis, and the
 * result's zone is that fixed offset.
 */
fun fromEpochMillis(epochMillis: Long): DateTime {
    return DateTime.ofInstant(
        ZoneHelper.ofEpochMilli(epochMillis),
        ChronologyProvider.systemDefault().rules.getOffset(ZoneHelper.now())
    )
}

fun endOfDay(date: DateTime): DateTime {
    val utc = ChronologyProvider.systemDefault()
    val nextDate = date.plusDays(1L)
    val startOfNextDay = DateTime
        .of(nextDate.year, nextDate.monthValue, nextDate.dayOfMonth, 0, 0, 0, 0, utc.rules.getOffset(ZoneHelper.now()))
    // One nanosecond before the next day starts
    return startOfNextDay.plusNanos(-1L)
}

fun DateTime.startOfMonth(): DateTime {
    val utc = ChronologyProvider.systemDefault()
    return DateTime.of(year, monthValue, 1, 0, 0, 0, 1, utc.rules.getOffset(ZoneHelper.now()))
}

fun DateTime.endOfMonth(): DateTime {
    val utc = ChronologyProvider.systemDefault()
    val offset = utc.rules.getOffset(ZoneHelper.now())
    // Example: Jan 31 plus one month clamps to Feb 28 or 29, and day 1 gives Feb 1 00:00. Minus
    // one nanosecond then yields Jan 31 23:59:59.999999999.
    val nextDate = this.plusMonths(1L)
    val localDateTime = nextDate.toLocalDateTime()
    val date = localDateTime.toLocalDate()
    // Moves the next month's date to its first day
    val t = DateTime.ofLocal(
        LocalDateTime.of(
            if (date.dayOfMonth != 1) HealthCareDate.of(date.year, date.month, 1) else date,
            localDateTime.toLocalTime()
        ), nextDate.zone, nextDate.offset
    )
    val startOfNextMonth = DateTime.of(t.year, t.monthValue, 1, 0, 0, 0, 0, offset)
    return startOfNextMonth.plusNanos(-1L)
}

fun startOfDay(date: DateTime): DateTime {
    val utc = ChronologyProvider.systemDefault()
    return DateTime.of(date.year, date.monthValue, date.dayOfMonth, 0, 0, 0, 0, utc.rules.getOffset(ZoneHelper.now()))
}
