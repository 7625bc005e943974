package app.merchant.search

import androidx.viewpager.widget.ViewPager
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchTopFragment

/**
 * Keeps the page indicator in step with the pager's current page.
 */
class SearchTabPageListener(
    val topFragment: MerchantSearchTopFragment
) : ViewPager.i_2 {
    override fun a(positionOffset: Float, position: Int) {
    }

    override fun b(state: Int) {
    }

    /**
     * Receives the newly selected page position.
     */
    override fun c(position: Int) {
        topFragment.binding.pageIndicator.setSelection(position)
    }
}
