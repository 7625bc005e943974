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
import databinding.ProgressListBinding

import app.model.Category3.MainCategory
import app.model.Category3.SubCategory

import app.merchant.search.HiltCategorySearchBase

import listitem.ItemBase
import listadapter.ItemAdapter

import app.format.AmountFormatter
import navigation.NavigationUtils

import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.MainActivity

@AndroidEntryPoint
class MerchantCategorySearchFragment : HiltCategorySearchBase() {

    private val mSearchViewModel by activityViewModels<MerchantSearchViewModel>()
    private val mMainActivity by lazy { requireActivity() as MainActivity }
    private lateinit var binding: ProgressListBinding

    private inner class MainCategoryItem(private val mCategory : MainCategory) : ItemBase() {
        override fun getLayoutId(): Int = R.layout.row_merchant_search_main_category
        override fun bind(binding: ViewDataBinding, position: Int) {
            (binding as ViewStateBinding).apply {
                viewState = mCategory
                countText.text = AmountFormatter.format(mCategory.getCount()).trim()
                rootLayout.setOnClickListener {
                    mSearchViewModel.addCategoryCondition(mCategory.toSearchConditionItem())
                    navigateToSearchResult()
                }
            }
        }
    }

    private inner class SubCategoryItem(private val mCategory : SubCategory) : ItemBase() {
        override fun getLayoutId(): Int = R.layout.row_merchant_search_sub_category
        override fun bind(binding: ViewDataBinding, position: Int) {
            (binding as SimpleItemBinding).apply {
                setViewModel(mCategory)
                countText.text = AmountFormatter.format(mCategory.getCount()).trim()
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

        mSearchViewModel.categories.observe(viewLifecycleOwner) { categories ->
            binding.listView.adapter = ItemAdapter().apply {
                update(
                    categories.mapNotNull { category ->
                        when (category) {
                            is MainCategory -> MainCategoryItem(category)
                            is SubCategory -> SubCategoryItem(category)
                            else -> null
                        }
                    }
                )
            }
        }

        mSearchViewModel.isLoading.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    fun navigateToSearchResult() {
        NavigationUtils.navigate(
            findNavController(),
            R.id.action_category_to_search_result
        )
    }

}
