/*
 * One day's health readings; step count, height and weight default to null when not given.
 */
package app.model

import org.threeten.bp.LocalDate as f_2

data class HealthCareData(
    val date: f_2,
    val stepCount: Int? = null,
    val height: Int? = null,
    val weight: Int? = null
) {
}
