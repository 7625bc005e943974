/*
 * Keeps the top fragment's page indicator on the page the ViewPager selects. Scroll progress and
 * scroll state changes are ignored.
 */
package app.merchant.search

import androidx.viewpager.widget.ViewPager
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchTopFragment

class SearchTabPageListener(
    val topFragment: MerchantSearchTopFragment
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        topFragment.binding.pageIndicator.setSelection(position)
    }
}
