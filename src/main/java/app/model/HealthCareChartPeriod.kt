/*
 * Plain Int constants, passed directly where an Int filter type is expected.
 */
package app.model

/**
 * The period a health care chart shows (HealthCareChartData.filterType); the loaders pass these
 * values: 1 the current week, 2 the current month, 3 twelve months.
 */
object HealthCareChartPeriod {
    const val WEEK = 1
    const val MONTH = 2
    const val YEAR = 3
}
