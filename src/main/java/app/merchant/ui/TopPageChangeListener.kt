/*
 * Keeps the top fragment's page indicator in step with its ViewPager. Only page selection is
 * handled, and it moves the indicator to the selected position; scroll callbacks are ignored.
 */
package app.merchant.ui

import androidx.viewpager.widget.ViewPager

class TopPageChangeListener(
    private val fragment: MerchantTopFragment,
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        fragment.binding.indicator.setSelection(position)
    }
}
