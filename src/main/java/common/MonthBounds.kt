package common

import app.common.endOfMonth
import app.common.startOfMonth
import org.threeten.bp.ZonedDateTime

/** The first moment of the date's month (see app.common.startOfMonth). */
fun startOfMonth(date: ZonedDateTime): ZonedDateTime = date.startOfMonth()

/** The last moment of the date's month (see app.common.endOfMonth). */
fun endOfMonth(date: ZonedDateTime): ZonedDateTime = date.endOfMonth()
