package listeners

import android.view.View
import androidx.lifecycle.Observer
import app.model.ProductItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.databinding.GroupieViewHolder
import jp.elrirel.wallet.presentation.view.coupon.publicstatus.PublicCouponListActivity

/**
 * Shows the public coupons of the list screen: the no-data label for an empty list, otherwise one
 * row per coupon on a new adapter.
 */
class CouponListObserver(private val activity: PublicCouponListActivity) : Observer<List<ProductItem.Sale>> {

    override fun onChanged(value: List<ProductItem.Sale>) {
        val binding = activity.binding
        binding.progressBar.visibility = View.GONE
        if (value.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.messageView.visibility = View.VISIBLE
        } else {
            binding.messageView.visibility = View.GONE
            val adapter = GroupAdapter<GroupieViewHolder<*>>()
            binding.recyclerView.adapter = adapter
            binding.recyclerView.visibility = View.VISIBLE
            adapter.update(value.map { PublicCouponListActivity.CouponListAdapter(activity, it, activity.resultLauncher) })
        }
    }
}
