/*
 * Shows the merchant categories to search from. It observes the category list in the
 * activity-scoped MerchantSearchViewModel and hands it to a callback that builds the rows. Each
 * main category row and sub category row shows its merchant count. A tap stores that category as
 * the search condition in the shared view model, then navigates to the results. Because the view
 * model belongs to the activity, the condition is still there on the results screen.
 */
package jp.elrirel.wallet.presentation.view.merchant.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.ViewStateBinding
import app.databinding.SimpleItemBinding
import app.databinding.ProgressListBinding2 as ProgressListBinding

import app.model.Category3.MainCategory
import app.model.Category3.SubCategory
import app.model.Category3
import app.merchant.search.SearchType
import com.xwray.groupie.GroupieViewHolder

import app.merchant.search.HiltCategorySearchBase

import com.xwray.groupie.databinding.BindableItem
import app.adapter.ItemAdapter

import app.format.AmountFormatter
import app.repository.NavigationUtils
import app.listeners.CallbackDispatcher

import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.MainActivity

@AndroidEntryPoint
class MerchantCategorySearchFragment : HiltCategorySearchBase() {

    /**
     * The instance is shared with the other fragments of the activity, which lets the results
     * screen read the condition set here.
     */
    private val mSearchViewModel by activityViewModels<MerchantSearchViewModel>()
    val searchViewModel: MerchantSearchViewModel get() = mSearchViewModel
    private val mMainActivity by lazy { requireActivity() as MainActivity }
    lateinit var binding: ProgressListBinding

    /**
     * A row for a main category. Its view state comes from the category object, and a tap searches
     * the whole main category.
     */
    inner class MainCategoryItem(private val mCategory : MainCategory) : BindableItem<ViewDataBinding>() {
        /** The row's category, under the name the category click handler reads. */
        @JvmField
        val category: MainCategory = mCategory

        override fun getLayout(): Int = R.layout.row_merchant_search_main_category
        override fun bind(binding: ViewDataBinding, position: Int) {
            (binding as ViewStateBinding).apply {
                setViewState(mCategory)
                // trim() strips any whitespace around the formatter's output, so the label holds
                // only the formatted count.
                subtitleText.text = AmountFormatter.format(mCategory.count).trim()
                containerLayout.setOnClickListener {
                    mSearchViewModel.addCategoryCondition(mCategory.toSearchConditionItem())
                    navigateToSearchResult()
                }
            }
        }
    }

    /**
     * A row for a sub category. A tap searches only that sub category.
     */
    inner class SubCategoryItem(private val mCategory : SubCategory) : BindableItem<ViewDataBinding>() {
        /** The sub category this row shows. */
        val category: SubCategory get() = mCategory

        override fun getLayout(): Int = R.layout.row_merchant_search_sub_category
        override fun bind(binding: ViewDataBinding, position: Int) {
            (binding as SimpleItemBinding).apply {
                setViewModel(mCategory)
                // Formatted and trimmed the same way as the main category count, so both row types
                // show counts alike.
                countText.text = AmountFormatter.format(mCategory.count).trim()
                // The condition goes into the shared view model before navigation, so the results
                // screen can read it on arrival.
                rootLayout.setOnClickListener {
                    mSearchViewModel.addCategoryCondition(mCategory.toSearchConditionItem())
                    navigateToSearchResult()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgressListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mMainActivity.setToolbarVisible(true)

        // each main category followed by its subcategories
        mSearchViewModel.categories.observe(viewLifecycleOwner, CallbackDispatcher(25, this))

        // The progress bar follows the shared loading flag for as long as the view exists.
        mSearchViewModel.isLoading.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    /** Redraws the category rows (e.g. after the favorites changed). */
    fun refreshList() {
        // Nothing happens until an adapter is set. Once one is set, every row is rebound from its
        // existing items, so no new data is fetched.
        binding.list.adapter?.notifyDataSetChanged()
    }

    /**
     * Callers must add the category condition first, as both row types do.
     */
    fun navigateToSearchResult() {
        NavigationUtils.navigate(
            findNavController(),
            R.id.action_category_to_search_result
        )
    }

    /** The search condition for this category: a category search carrying the category. */
    private fun Category3.toSearchConditionItem(): SearchType = SearchType.CATEGORY.also { it.extra = this }
}
