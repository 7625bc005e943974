/*
 * Hosts the merchant keyword search screen. The layout is inflated in onCreateView, and
 * onViewCreated then wires the toolbar to the activity's navigation, a history list and a
 * SearchView. Typed text reaches search() through MerchantKeywordQueryListener, which submits a
 * MerchantNameQuery to the view model shared with the activity. The fragment observes that view
 * model for query events, search history and the selected merchant, and it opens the detail screen
 * when a merchant is selected.
 */
package app.merchant.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.xwray.groupie.databinding.BindableItem
import app.adapter.ItemAdapter
import com.xwray.groupie.GroupieViewHolder as ItemViewHolder
import app.databinding.AbstractTitleBinding
import app.databinding.SearchListBinding
import app.listeners.MainScreenCallbacks
import app.listeners.TaggedCallback
import app.model.MerchantNameQuery
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.MainActivity
import jp.elrirel.wallet.presentation.view.merchant.detail.MerchantDetailActivity
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchViewModel

class MerchantKeywordSearchFragment : HiltInjectableFragment() {
    lateinit var binding: SearchListBinding

    /**
     * Resolved on first use, and the cast throws if the host activity is not a MainActivity.
     */
    private val activityProvider: MainActivity by lazy { requireActivity() as MainActivity }
    /**
     * Scoped to the activity, so other screens of the same activity see the same queries and
     * selection.
     */
    val viewModel: MerchantSearchViewModel by activityViewModels()

    /**
     * Stays null until onViewCreated sets it.
     */
    var resultAdapter: ItemAdapter<ItemViewHolder>? = null
    @JvmField
    var searchView: SearchView? = null

    /** [searchView] through the getter the main screen's close callback calls. */
    fun getSearchView(): SearchView? = searchView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = SearchListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activityProvider
        val toolbar = binding.toolbar
        // The cast fails unless nav_host_container holds a NavHostFragment.
        val navController = (activity.supportFragmentManager
            .findFragmentById(R.id.nav_host_container) as NavHostFragment)
            .navController
        // Only the graph's start destination counts as top level, so the toolbar shows an up
        // button on every other destination.
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        toolbar.setupWithNavController(navController, appBarConfiguration)
        // 履歴
        resultAdapter = ItemAdapter()
        binding.listView.apply {
            adapter = resultAdapter
            // Adapter updates never change the RecyclerView's own size, so layout passes can be
            // skipped.
            setHasFixedSize(true)
        }
        searchView = binding.searchView.apply {
            // Keeps the text field expanded instead of collapsing it to an icon.
            setIconifiedByDefault(false)
            queryHint = getString(R.string.merchant_search_keyword_hint)
            // requireViewById throws if the SearchView layout lacks search_plate.
            val searchPlate = requireViewById<View>(R.id.search_plate)
            searchPlate.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.trans))
            setOnQueryTextFocusChangeListener(SearchFocusListener(this@MerchantKeywordSearchFragment))
            // Inside apply, this is the SearchView and this@MerchantKeywordSearchFragment is the
            // fragment.
            setOnCloseListener(MainScreenCallbacks(this, this@MerchantKeywordSearchFragment))
            setOnQueryTextListener(MerchantKeywordQueryListener(this@MerchantKeywordSearchFragment))
        }
        // Every observer is bound to viewLifecycleOwner, so it detaches when the view is
        // destroyed, even while the fragment instance lives on.
        viewModel.queryEvent.observe(viewLifecycleOwner, TaggedCallback(21, this))
        viewModel.searchHistoryLiveData.observe(viewLifecycleOwner, MultiObserver(0, this))
        viewModel.selectedMerchant.observe(viewLifecycleOwner) {
            // Each emitted merchant opens its detail screen by id.
            MerchantDetailActivity.MerchantDetailLauncher.start(requireContext(), it.id)
        }
    }

    /**
     * An empty keyword is submitted as is. The query listener calls this on every text change and
     * on an empty submit.
     */
    fun search(keyword: String) {
        viewModel.submitQuery(MerchantNameQuery(keyword))
    }

    /**
     * One history row; the click action is supplied by the caller, for example a
     * SearchQueryApplier.
     */
    class SearchWordHistoryItem(
        val merchantSearchWord: MerchantNameQuery, val onWordClick: () -> Unit
    ) : BindableItem<ViewDataBinding>() {
        override fun getLayout(): Int {
            return R.layout.row_merchant_search_word_history
        }

        override fun bind(binding: ViewDataBinding, position: Int) {
            (binding as AbstractTitleBinding).apply {
                titleLabel.text = merchantSearchWord.keyword
                root.setOnClickListener { onWordClick() }
            }
        }
    }

    /** A search the screen runs when its button is clicked. */
    class SearchAction(@JvmField val searchRunner: Runnable)

    companion object {
        const val CLASS_INIT = 0
        const val START_INDEX = 0
    }
}
