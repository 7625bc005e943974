/*
 * Narrows the coupon list as the user types by passing each new query to the activity's view
 * model; submitting only clears the search view's focus.
 */
package app.coupon.publicstatus

import androidx.appcompat.widget.SearchView
import jp.elrirel.wallet.presentation.view.coupon.publicstatus.PublicCouponListActivity

class CouponSearchListener(
    private val activity: PublicCouponListActivity,
) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String): Boolean {
        activity.viewModel.apply {
            query = newText
            filterCoupons()
        }
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        activity.binding.searchView.clearFocus()
        // Returning false lets the SearchView run its default submit handling.
        return false
    }

}
