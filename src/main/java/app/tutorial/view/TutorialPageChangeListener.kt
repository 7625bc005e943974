/*
 * Keeps the tutorial activity's page indicator in step with the pager: each selected page updates
 * the indicator's selection, except the last page, which hides it.
 */
package app.tutorial.view

import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import jp.elrirel.wallet.presentation.view.tutorial.TutorialActivity

class TutorialPageChangeListener(
    private val activity: TutorialActivity,
    private val pageAdapter: TutorialActivity.TutorialPagerAdapter
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {

        // The indicator is hidden on the last page
        if (position < pageAdapter.itemCount - 1) {
            // With itemCount 4, positions 0 to 2 show the indicator at that position and position
            // 3 hides it; with one page, position 0 already hides it.
            activity.binding.indicator.isVisible = true
            activity.binding.indicator.setSelection(position)
        } else {
            activity.binding.indicator.isVisible = false
        }
    }

}
