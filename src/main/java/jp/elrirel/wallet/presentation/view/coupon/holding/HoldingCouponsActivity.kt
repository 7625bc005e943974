/*
 * Shows the user's held coupons in four swipeable tabs, one per AvailabilityStatus, and tells each
 * HoldingCouponsFragment its status through a Bundle argument. onCreate builds the pager adapter,
 * links it to the tab layout and sets up the toolbar search view. Closing the search clears the
 * view model's shared searchQuery. The view model is added as a lifecycle observer, so it receives
 * this activity's lifecycle events.
 */
package jp.elrirel.wallet.presentation.view.coupon.holding

import app.listeners2.ViewClickHandler
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.databinding.SearchTabBinding
import coupon.ui.BaseHoldingCouponsActivity
import coupon.ui.CouponSearchListener
import coupon.ui.HoldingCouponsFragment
import jp.elrirel.toyamakankou.R
import app.model.AvailabilityStatus

class HoldingCouponsActivity : BaseHoldingCouponsActivity() {
    lateinit var binding: SearchTabBinding
    val viewModel: HoldingCouponsViewModel by viewModels()
    /**
     * Created as a field initializer because registerForActivityResult must be called before the
     * activity is started; the empty callback drops any result.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    /**
     * Keeps fragments and titles as parallel lists that addTab grows together, so one position
     * indexes both; the ViewPager reads its page count, pages and tab titles from these lists.
     */
    class CouponPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        private val fragments = ArrayList<HoldingCouponsFragment>()
        private val titles = ArrayList<String>()

        override fun getCount() = fragments.size

        override fun getItem(position: Int) = fragments[position]

        override fun getPageTitle(position: Int) = titles[position]

        fun addTab(status: AvailabilityStatus, title: String, fragment: HoldingCouponsFragment) {
            val args = Bundle()
            args.putSerializable("EXTRA_COUPON_STATUS_TAG", status)
            fragment.arguments = args
            fragments.add(fragment)
            titles.add(title)
            // Tells an attached pager to read getCount again after a tab is added.
            notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_holding)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
        }

        // Tab positions follow the call order: 0 available, 1 not yet available, 2 used, 3
        // expired. Once setupWithViewPager links the tabs, getPageTitle supplies each tab's label.
        val adapter = CouponPagerAdapter(supportFragmentManager)
        adapter.addTab(AvailabilityStatus.AVAILABLE, getString(R.string.coupon_holding_tab_title_available), HoldingCouponsFragment())
        adapter.addTab(AvailabilityStatus.NOT_YET_AVAILABLE, getString(R.string.coupon_holding_tab_title_not_yet_available), HoldingCouponsFragment())
        adapter.addTab(AvailabilityStatus.USED, getString(R.string.coupon_holding_tab_title_used), HoldingCouponsFragment())
        adapter.addTab(AvailabilityStatus.EXPIRED, getString(R.string.coupon_holding_tab_title_expired), HoldingCouponsFragment())
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        with(binding.searchView) {
            visibility = View.VISIBLE
            findViewById<View>(R.id.search_plate)!!.setBackgroundColor(ContextCompat.getColor(this@HoldingCouponsActivity, R.color.trans))
            setOnSearchClickListener(ViewClickHandler(12, this@HoldingCouponsActivity))
            // Setting searchQuery to null reaches every coupon list, because each MediatorLiveData
            // in the view model has it as a source; returning false lets SearchView still clear
            // and collapse itself.
            setOnCloseListener {
                viewModel.searchQuery.value = null
                false
            }
            setOnQueryTextListener(CouponSearchListener(this@HoldingCouponsActivity))
        }

        lifecycle.addObserver(viewModel)
    }
}
