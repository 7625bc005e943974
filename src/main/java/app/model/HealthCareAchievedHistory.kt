package app.model

import time.HealthCareDate

/**
 * details holds the individual achievements granted on giveDate.
 */
data class HealthCareAchievedHistory(
        val giveDate: HealthCareDate,
        val isNewAchievement: Boolean,
        val details: List<HealthCareAchievedDetailHistory>
)
