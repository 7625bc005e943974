/*
 * Builds the display line for one achievement history row by putting its condition name and point
 * into a string resource, read through the adapter's context. It can be passed anywhere a plain
 * row-to-text function is expected.
 */
package jp.elrirel.wallet.presentation.view.health

import jp.elrirel.toyamakankou.R
import app.model.HealthCareAchievedDetailHistory

class AchievementRowMessageMapper(
    private val receiver: HealthCareAchievementHistoryFragment.AchievementHistoryAdapter
) : (HealthCareAchievedDetailHistory) -> String {
    override fun invoke(row: HealthCareAchievedDetailHistory): String {
        return receiver.context.getString(
            R.string.health_care_achievement_history_row_detail_message,
            row.conditionName,
            row.point
        )
    }
}
