/*
 * Holds one achieved condition with its points and an optional date; hashCode mixes conditionName,
 * point and targetDate with factor 31, and a null date counts as 0.
 */
package app.model

import org.threeten.bp.LocalDate as HealthCareDate

data class HealthCareAchievedDetailHistory(
        val point: Int,
        val conditionName: String,
        val targetDate: HealthCareDate?
) {
    override fun hashCode() = (conditionName.hashCode() * 31 + point) * 31 + (targetDate?.hashCode() ?: 0)

    override fun toString() =
            "HealthCareAchievedDetailHistory(conditionName=$conditionName, point=$point, targetDate=$targetDate)"
}
