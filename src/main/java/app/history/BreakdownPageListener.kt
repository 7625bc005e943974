/*
 * Turns ViewPager page changes on the transaction-history screen into a breakdown filter on the
 * fragment's view model.
 */
package app.history

import androidx.viewpager.widget.ViewPager
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryFragment
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryFragment.BreakdownType

class BreakdownPageListener(
    private val fragment: TransactionHistoryFragment
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        // Only OUT's own page index selects OUT; every other index selects IN.
        val breakdownType = when (position) {
            BreakdownType.OUT.position -> BreakdownType.OUT
            else -> BreakdownType.IN
        }
        fragment.viewModel.filterByBreakdownType(breakdownType)
    }
}
