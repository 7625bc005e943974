package coupon.ui

import androidx.appcompat.widget.SearchView
import jp.elrirel.wallet.presentation.view.coupon.holding.HoldingCouponsActivity

internal class CouponSearchListener(
    private val activity: HoldingCouponsActivity
) : SearchView.OnQueryTextListener {
    /**
     * Returning true consumes the submit, so SearchView does not fire its own default action;
     * clearing focus here hides the keyboard once the query is submitted.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        activity.viewModel.searchQuery.postValue(query)
        activity.binding.searchView.clearFocus()
        return true
    }

    /**
     * The field keeps its focus while typing. Returning false keeps the default handling.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        return false
    }

}
