package app.healthcare

import androidx.navigation.fragment.findNavController
import jp.elrirel.wallet.presentation.view.health.HealthCareAchievementHistoryFragment

class AchievementHistoryRefresh(
    private val fragment: HealthCareAchievementHistoryFragment,
) : () -> Unit {
    /**
     * Runs the m() call on the fragment's nav controller whenever this function is invoked.
     */
    override fun invoke() {
        fragment.findNavController().m()
    }
}
