/*
 * One dated value with an optional achievement record and an optional nested list of the same type
 * for a year.
 */
package app.model

import org.threeten.bp.LocalDate as f_2

data class HealthCareHistory(
    val date: f_2,
    val data: Float,
    val achievedHistory: HealthCareAchievedHistory?,
    val itemsForYear: List<HealthCareHistory>?
) {

}
