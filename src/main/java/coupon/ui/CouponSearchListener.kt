package coupon.ui

import androidx.appcompat.widget.SearchView
import jp.elrirel.wallet.presentation.view.coupon.holding.HoldingCouponsActivity

internal class CouponSearchListener(
    private val activity: HoldingCouponsActivity
) : SearchView.OnQueryTextListener {
    /**
     * Returning true consumes the submit, so SearchView does not fire its own default action.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        activity.viewModel.searchQuery.postValue(query)
        return true
    }

    /**
     * Focus is cleared on every keystroke, which hides the keyboard while typing. Returning false
     * keeps the default handling.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        activity.binding.searchView.clearFocus()
        return false
    }

}
