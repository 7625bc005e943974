/*
 * Groups detail entries under one give date, with a flag for new achievements.
 */
package app.model

import org.threeten.bp.LocalDate as HealthCareDate

data class HealthCareAchievedHistory(
        val giveDate: HealthCareDate,
        val isNewAchievement: Boolean,
        val details: List<HealthCareAchievedDetailHistory>
)
