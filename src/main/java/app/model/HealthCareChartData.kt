/*
 * Builds the series a health-care chart draws from a list of daily histories and a period filter.
 * chartItems is computed once at construction from the current date, so an object keeps the period
 * it was built in. Every slot without data gets a zero-valued placeholder, and a filterType that
 * matches no period leaves the list empty.
 */
package app.model

import app.common.dayOfWeekIndex
import app.common.isSameDay
import org.threeten.bp.format.DateTimeFormatter as DateFormatter
import org.threeten.bp.ZonedDateTime as DateTime
import org.threeten.bp.LocalDate as HealthCareDate

data class HealthCareChartData(
        val filterType: Int,
        val items: List<HealthCareHistory>
) {
    companion object {
        val DAY_OF_WEEK_FORMAT: DateFormatter = DateFormatter.ofPattern("EEE")

        /**
         * Placeholder for a slot with no data: its value is 0 and both trailing fields are null.
         */
        fun createEmptyItem(year: Int, month: Int, day: Int)
                = HealthCareHistory(HealthCareDate.of(year, month, day), 0f, null, null)
    }

    val chartItems = ArrayList<HealthCareHistory>().apply {
        when (filterType) {
            // 今週の7日分
            HealthCareChartPeriod.WEEK -> {
                val current_week = HealthCareDate.now()
                // Steps back dayOfWeekIndex days to get the week's first day, then fills seven
                // consecutive days, matching items with isSameDay.
                val week_first = current_week.minusDays(current_week.dayOfWeekIndex())
                (0..6).forEach {
                    val target_day = week_first.plusDays(it.toLong())
                    val item = items.find { it.date.isSameDay(target_day) }
                    if (item != null) {
                        add(item)
                    } else {
                        add(createEmptyItem(target_day.year, target_day.monthValue, target_day.dayOfMonth))
                    }
                }
            }
            // 今月の日数分
            HealthCareChartPeriod.MONTH -> {
                val current_month = HealthCareDate.now()
                val target_year = current_month.year
                val target_month = current_month.monthValue
                val next_month = current_month.plusMonths(1L)
                // The month's last day is the day before the first of next month; in February of a
                // leap year this gives 29.
                val end_day = HealthCareDate.of(next_month.year, next_month.monthValue, 1).minusDays(1L).dayOfMonth
                (1..end_day.toInt()).forEach {
                    val day = it
                    // Items are matched by day of month alone, with no check on year or month.
                    val item = items.find { it.date.dayOfMonth == day }
                    if (item != null) {
                        add(item)
                    } else {
                        add(createEmptyItem(target_year, target_month.toInt(), day))
                    }
                }
            }
            // 月ごとに合算した12か月分
            HealthCareChartPeriod.YEAR -> {
                val item_month_map = LinkedHashMap<Int, MutableList<HealthCareHistory>>()
                items.forEach {
                    val month = it.date.monthValue
                    item_month_map.getOrPut(month, { ArrayList() }).add(it)
                }
                val current_year = DateTime.now().year
                (1..12).forEach {
                    // A month without items gets a single placeholder dated the first of that
                    // month in the current year.
                    val mItems: List<HealthCareHistory> = item_month_map[it]
                            ?: listOf(createEmptyItem(current_year, month = it, day = 1))
                    // Each month sums its values (items of 2.5 and 1.5 give 4.0), takes its first
                    // item's date and keeps the month's items as the last argument.
                    val sum_item = HealthCareHistory(
                            mItems.first().date,
                            mItems.fold(0f, { total, item -> total + item.data }),
                            null,
                            mItems
                    )
                    add(sum_item)
                }
            }
        }
    }
}
