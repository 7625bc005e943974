/*
 * Builds the merchant search top screen. It wires the category and favorite buttons and, if
 * enabled, the place button, and it observes the activity-scoped MerchantSearchViewModel only for
 * a logged-in user. Filter-selected and keyword events both lead to the search result screen, and
 * the filter event first copies its filters into the view model. Two inner classes render content:
 * a pager adapter of shortcut filter cards and a bindable row for each new merchant. Both route
 * taps back to this fragment.
 */
package jp.elrirel.wallet.presentation.view.merchant.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.PagerAdapter
import com.xwray.groupie.databinding.BindableItem
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CarouselBinding as FragmentMerchantSearchTopBinding
import app.databinding.MerchantFilterBaseBinding as ItemShortcutShopSearchBinding
import app.databinding.ListItemBinding as RowNewMerchantBinding
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.MerchantSearchFilter
import jp.elrirel.wallet.presentation.view.MainActivity
import app.model.Merchant2 as Merchant
import app.navigation.navigateWithEmptyArgs
import app.merchant.search.HiltSearchTopBase
import app.merchant.search.MerchantSearchObserver
import app.merchant.search.ScreenClickListener
import app.listeners.ViewClickListener
import app.listeners.CallbackDispatcher
import app.listeners.TaggedCallback
import app.listeners2.ViewClickHandler
import app.click.ActionClickListener
import app.dialog.DispatchClickListener

@AndroidEntryPoint
class MerchantSearchTopFragment : HiltSearchTopBase() {

    lateinit var binding: FragmentMerchantSearchTopBinding
    /**
     * Scoped to the activity, so the same instance and its filters outlive this fragment's
     * navigation away and back.
     */
    val viewModel: MerchantSearchViewModel by activityViewModels()
    /**
     * Lazy, so requireActivity runs only once the fragment is attached; a host other than
     * MainActivity fails with ClassCastException on first use.
     */
    private val mainActivity by lazy { requireActivity() as MainActivity }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMerchantSearchTopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mainActivity.showBackButton(false)

        // A resource flag, so whether place search appears can vary by resource configuration
        // without code changes.
        val showPlaceSearch = resources.getBoolean(R.bool.show_place_merchant_search)
        if (showPlaceSearch) {
            // Search by place: the area search screen (the area locations load first).
            binding.thirdButton.setOnClickListener(ScreenClickListener(2, this))
        } else {
            binding.thirdButton.visibility = View.GONE
        }

        // Search by category: the category search screen (the categories load first).
        binding.firstButton.setOnClickListener(ViewClickListener(28, this))
        // Search by favorite: the result screen opens on the user's favorite merchants.
        binding.secondButton.setOnClickListener(ViewClickHandler(23, this))

        // Without a login the observers are not registered
        if (mainActivity.isLoggedIn()) {
        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed, and registering again on a recreated view does not duplicate it.
        viewModel.corporation.observe(viewLifecycleOwner, MerchantSearchObserver(this, 0))

        viewModel.filterSelectedEvent.observe(viewLifecycleOwner, Observer {
            // The filters are stored before navigating so the result screen finds them in the
            // shared view model.
            viewModel.filters = it.filters
            navigateToSearchResult()
        })

        viewModel.keywordInputEvent.observe(viewLifecycleOwner, Observer {
            navigateToSearchResult()
        })

        // The user's tags as chips (a chip searches by its tag) and the new merchants' card.
        viewModel.tags.observe(viewLifecycleOwner, CallbackDispatcher(27, this))
        viewModel.newMerchants.observe(viewLifecycleOwner, TaggedCallback(23, this))

        viewModel.scrollNewMerchantsEvent.observe(viewLifecycleOwner, Observer {
            // Scrolls down to the new merchants card.
            binding.scrollView.smoothScrollTo(0, binding.headerCard.top)
        })
        } else {
            // The buttons stay wired, but no observer is registered until a later view creation
            // finds the user logged in.
            mainActivity.requestLogin()
        }
    }

    /** The near-me search starts again from the device location. */
    fun refreshLocation() {
        viewModel.applyCurrentLocation()
    }

    fun navigateToSearchResult() {
        findNavController().navigateWithEmptyArgs(R.id.action_search_top_to_search_result)
    }

    /**
     * Each page is a freshly inflated card whose root doubles as the page key: instantiateItem
     * adds and returns it, isViewFromObject matches it by equality, and destroyItem removes it.
     */
    inner class ShortcutPagerAdapter(private val context: Context?, private val items: List<MerchantSearchFilter>) : PagerAdapter() {

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val filter = items[position]
            val cardBinding = ItemShortcutShopSearchBinding.inflate(LayoutInflater.from(context))
            cardBinding.setFilter(filter)
            // A keyword card searches its keyword, a tag card its tag.
            cardBinding.cardView.setOnClickListener(ActionClickListener(13, filter, this@MerchantSearchTopFragment))
            container.addView(cardBinding.root)
            return cardBinding.root
        }
    }

    /**
     * Row for a new merchant; tapping it opens the merchant's detail.
     */
    inner class NewMerchantItem(@JvmField val merchant: Merchant) : BindableItem<RowNewMerchantBinding>() {

        override fun getLayout(): Int {
            return R.layout.row_new_merchant
        }

        /**
         * Groupie can rebind a recycled view, so the click listener is set again on every bind for
         * the current merchant.
         */
        override fun bind(viewBinding: RowNewMerchantBinding, position: Int) {
            viewBinding.setViewModel(merchant)
            viewBinding.card.setOnClickListener(DispatchClickListener(9, this@MerchantSearchTopFragment, this))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
