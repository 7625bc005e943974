package jp.elrirel.wallet.presentation.view.merchant.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.AbstractListBinding
import app.databinding.ListContentBinding
import app.databinding.SimpleLinearBinding
import app.databinding.ThreeLabelBinding

import model.MerchantArea
import model.AreaHistoryItem as AreaHistory

import app.merchant.search.HiltAreaSearchBase

import listitem.ItemBase
import listadapter.ItemAdapter

import dialog.AppDialog
import app.format.AmountFormatter
import util.DistanceFormatter
import util.PermissionConstants
import permission.PermissionHelper
import location.LocationClient
import navigation.NavigationUtils

import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.MainActivity

@AndroidEntryPoint
class MerchantAreaSearchFragment : HiltAreaSearchBase() {

    companion object {
        private const val REQUEST_CODE_LOCATION_PERMISSION = 0
    }

    private val mSearchViewModel : MerchantSearchViewModel by activityViewModels()
    private val mMainActivity by lazy { requireActivity() as MainActivity }
    private lateinit var binding : AbstractListBinding

    private inner class AreaHeaderItem(
        private val mTitle : String
    ) : ItemBase() {
        override fun getLayoutId(): Int = R.layout.row_merchant_area_search_header
        override fun bind(binding: ViewDataBinding, position: Int) {
            (binding as SimpleLinearBinding).titleText.text = mTitle
        }
    }

    private inner class AreaLocationItem(
        private val mAreaLocation : MerchantArea.AreaLocation2,
        private val mWithDistance : Boolean
    ) : ItemBase() {
        override fun getLayoutId(): Int = R.layout.row_merchant_search_area_location
        override fun bind(binding: ViewDataBinding, position: Int) {
            (binding as ThreeLabelBinding).apply {
                labelD.text = mAreaLocation.name
                if (mWithDistance) {
                    distance.visibility = View.VISIBLE
                    distance.text = mAreaLocation.distanceFromStartPoint?.let {
                        if (it < 1000f) {
                            val amount = DistanceFormatter.format(it)
                            String.format("${amount}m")
                        }else {
                            val amount = DistanceFormatter.format(it / 1000f)
                            String.format("${amount}km")
                        }
                    } ?: ""
                }else {
                    locationCount.visibility = View.VISIBLE
                    locationCountLabel.visibility = View.VISIBLE
                    locationCount.text = AmountFormatter.format(mAreaLocation.merchantCount)
                }

                rootLayout.setOnClickListener {
                    mSearchViewModel.addAreaCondition(mAreaLocation.toSearchConditionItem())
                    navigateToSearchResult()
                }
            }
        }
    }

    private inner class AreaHistoryItem(
        private val mAreaHistory : AreaHistory
    ) : ItemBase() {
        override fun getLayoutId(): Int = R.layout.row_merchant_search_area_location
        override fun bind(binding: ViewDataBinding, position: Int) {
            (binding as ThreeLabelBinding).apply {
                labelD.text = mAreaHistory.name
                rootLayout.setOnClickListener {
                    navigateToSearchResult()
                }
            }
        }
    }

    private inner class AreaItem(
        private val mArea : MerchantArea.AreaGroup
    ) : ItemBase() {

        override fun getLayoutId(): Int = R.layout.row_merchant_search_area_item

        override fun bind(binding: ViewDataBinding, position: Int) {
            (binding as ListContentBinding).apply {
                titleText.text = mArea.name
                subtitleText.text = AmountFormatter.format(mArea.locations.fold(0L) { result, location -> result + location.merchantCount  }) // 地域の加盟店合計

                val groupAdapter = ItemAdapter() // エリアの場所一覧
                listView.adapter = groupAdapter
                listView.setHasFixedSize(true)
                groupAdapter.update(mArea.locations.map {
                    AreaLocationItem(
                        mAreaLocation = it,
                        mWithDistance = false
                    )
                })
                if (listView.itemDecorationCount == 0){
                    val context = this@MerchantAreaSearchFragment.context
                    listView.addItemDecoration(
                        DividerItemDecoration(
                            context,
                            LinearLayoutManager(context).orientation
                        )
                    )
                }

                iconView.setOnClickListener {
                    it.isSelected = !it.isSelected
                    listView.visibility = if (it.isSelected) View.VISIBLE else View.GONE // エリアをクリックしたら場所一覧を表示

                }

                rootLayout.setOnClickListener {
                    mSearchViewModel.addAreaCondition(mArea.toSearchConditionItem())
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
        binding = AbstractListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            if (PermissionHelper.verifyGrantResults(*grantResults)) {
                LocationClient(requireActivity()).lastLocation().onSuccess {
                    mSearchViewModel.searchNearbyLocations(it)
                }
            } else if (!PermissionHelper.shouldShowRationale(this, *PermissionConstants.LOCATION_PERMISSIONS)) {
                // ユーザーが「今後表示しない」にチェックを入れたことを確認する
                val distance = mSearchViewModel.searchSetting?.let { (it.radius / 1000).toInt() } ?: 1

                val mDialogBuilder = AppDialog.Builder(requireActivity())
                mDialogBuilder.setMessage(R.string.merchant_map_location_permission_denied_message, distance, getString(R.string.app_name)) // 加盟店検索マップ_位置情報許可無_ポップアップ_メッセージ
                mDialogBuilder.showMessage(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val locationPermissions = PermissionConstants.LOCATION_PERMISSIONS
        if (PermissionHelper.hasPermissions(
                requireActivity(),
                *locationPermissions
        )) {
            LocationClient(requireActivity()).lastLocation().onSuccess {
                mSearchViewModel.searchNearbyLocations(it)
            }
        } else if (PermissionHelper.shouldShowRationale(
                this,
                *locationPermissions
        )) {
            val requestPermission = {
                requestPermissions(locationPermissions, REQUEST_CODE_LOCATION_PERMISSION)
            }
            val mDialogBuilder = AppDialog.Builder(requireContext())
            val distance = mSearchViewModel.searchSetting?.let { (it.radius / 1000).toInt() } ?: 1
            mDialogBuilder.setMessage(R.string.merchant_map_location_permission_message, distance, getString(R.string.app_name)) // 加盟店検索マップ_位置情報許可必要_ポップアップ_メッセージ
            mDialogBuilder.positiveListener = { requestPermission() }
            mDialogBuilder.setNegativeListener { requestPermission() }
            mDialogBuilder.show()
        } else {
            requestPermissions(locationPermissions, REQUEST_CODE_LOCATION_PERMISSION)
        }

        mMainActivity.setToolbarVisible(true)
        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        mSearchViewModel.areas.observe(viewLifecycleOwner) { areas ->
            binding.listView.adapter = ItemAdapter().apply {
                update(
                    listOf(AreaHeaderItem(mTitle = getString(R.string.merchant_area_search_area_list_title_1))) +
                        areas.map { AreaItem(mArea = it) }
                )
            }
        }

        mSearchViewModel.searchHistories.observe(viewLifecycleOwner) { histories ->
            binding.historyListView.adapter = ItemAdapter().apply {
                update(
                    listOf(AreaHeaderItem(mTitle = getString(R.string.merchant_area_search_area_list_title_3))) +
                        histories.map { AreaHistoryItem(mAreaHistory = it) }
                )
            }
        }

        mSearchViewModel.nearbyLocations.observe(viewLifecycleOwner) { locations ->
            binding.nearbyListView.adapter = ItemAdapter().apply {
                update(
                    listOf(AreaHeaderItem(mTitle = getString(R.string.merchant_area_search_area_list_title_2))) +
                        locations.map { AreaLocationItem(mAreaLocation = it, mWithDistance = true) }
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
            R.id.action_area_to_search_result
        )
    }

}
