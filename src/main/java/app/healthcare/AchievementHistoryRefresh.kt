package app.healthcare

import androidx.navigation.fragment.findNavController
import jp.elrirel.wallet.presentation.view.health.HealthCareAchievementHistoryFragment

class AchievementHistoryRefresh(
    private val fragment: HealthCareAchievementHistoryFragment,
) : () -> Unit {
    /**
     * Pops the fragment's nav controller back stack whenever this function is invoked.
     */
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
