/*
 * Shows the area search screen and sends the user to search results. On view creation it first
 * checks location permission. If permission is held, it reads the last known location and passes
 * it to AreaSearchCompleteListener; otherwise it explains and requests permission, and the
 * permission result leads back to the same lookup. The list shows a header with one row per area
 * group, and each group row nests its own list of locations. History and nearby-location rows are
 * rendered by delegated callbacks. Every tap first adds a search condition to the activity-scoped
 * MerchantSearchViewModel and then navigates. Because that view model outlives this fragment, the
 * results screen can read the condition.
 */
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

import app.model.Area2 as MerchantArea
import app.model.AreaHistoryItem as AreaHistory
import app.merchant.search.SearchType
import com.google.android.gms.location.LocationServices
import com.xwray.groupie.GroupieViewHolder

import app.merchant.search.HiltAreaSearchBase
import app.merchant.search.AreaSearchCompleteListener
import app.dialog.DispatchClickListener
import app.listeners.CallbackDispatcher
import app.listeners.TaggedCallback
import app.listeners.ViewClickListener

import com.xwray.groupie.databinding.BindableItem
import app.adapter.ItemAdapter

import app.dialog.ErrorDialog as AppDialog
import app.format.AmountFormatter
import app.core.EditTextFlows
import requests.LocationPermissions
import permissions.dispatcher.PermissionUtils as PermissionHelper
import app.repository.NavigationUtils

import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.MainActivity

@AndroidEntryPoint
class MerchantAreaSearchFragment : HiltAreaSearchBase() {

    companion object {
        /**
         * The same code is passed to requestPermissions and checked in onRequestPermissionsResult;
         * results with any other code are ignored.
         */
        private const val REQUEST_CODE_LOCATION_PERMISSION = 0
        const val DEFAULT_INDEX = 0
    }

    /**
     * Header choice for the near locations by area type ordinal: areas of one location each are
     * listed by station (1), areas of several by region (2), an undefined type gets no header.
     */
    object DisplayOrderHolder {
        @JvmField
        val DISPLAY_ORDER = intArrayOf(1, 2, -1)
    }

    /**
     * activityViewModels gives every fragment of the hosting activity the same instance, which is
     * how search conditions reach the results screen.
     */
    private val mSearchViewModel : MerchantSearchViewModel by activityViewModels()
    val searchViewModel: MerchantSearchViewModel get() = mSearchViewModel
    /**
     * The cast runs on first use, in onViewCreated. A host that is not MainActivity throws
     * ClassCastException.
     */
    private val mMainActivity by lazy { requireActivity() as MainActivity }
    lateinit var binding : AbstractListBinding

    inner class AreaHeaderItem(
        private val mTitle : String
    ) : BindableItem<ViewDataBinding>() {
        override fun getLayout(): Int = R.layout.row_merchant_area_search_header
        override fun bind(binding: ViewDataBinding, position: Int) {
            (binding as SimpleLinearBinding).title.text = mTitle
        }
    }

    /**
     * With mWithDistance the row shows the distance in labelA, as for nearby locations; otherwise
     * labelB and labelC show the merchant count.
     */
    inner class AreaLocationItem(
        private val mAreaLocation : MerchantArea.AreaLocation2,
        private val mWithDistance : Boolean
    ) : BindableItem<ViewDataBinding>() {
        /** The area location this row shows. */
        @JvmField
        val location: MerchantArea.AreaLocation2 = mAreaLocation

        override fun getLayout(): Int = R.layout.row_merchant_search_area_location
        override fun bind(binding: ViewDataBinding, position: Int) {
            (binding as ThreeLabelBinding).apply {
                labelD.text = mAreaLocation.name
                if (mWithDistance) {
                    labelA.visibility = View.VISIBLE
                    // Distances under 1000 are formatted as is with an "m" suffix, so 850f gives
                    // formatDistance(850f)+"m". Larger ones are divided by 1000 first, so 2500f
                    // gives formatDistance(2.5f)+"km". A null distance leaves the label empty.
                    labelA.text = mAreaLocation.distanceFromStartPoint?.let {
                        if (it < 1000f) {
                            val amount = EditTextFlows.formatDistance(it)
                            String.format("${amount}m")
                        }else {
                            val amount = EditTextFlows.formatDistance(it / 1000f)
                            String.format("${amount}km")
                        }
                    } ?: ""
                }else {
                    labelB.visibility = View.VISIBLE
                    labelC.visibility = View.VISIBLE
                    labelB.text = AmountFormatter.format(mAreaLocation.merchantCount)
                }

                // The condition is added before navigating, so the results screen already sees it.
                rootLayout.setOnClickListener {
                    mSearchViewModel.addAreaCondition(mAreaLocation.toSearchConditionItem())
                    navigateToSearchResult()
                }
            }
        }
    }

    inner class AreaHistoryItem(
        private val mAreaHistory : AreaHistory
    ) : BindableItem<ViewDataBinding>() {
        /** The history entry this row shows. */
        @JvmField
        val history: AreaHistory = mAreaHistory

        override fun getLayout(): Int = R.layout.row_merchant_search_area_location
        override fun bind(binding: ViewDataBinding, position: Int) {
            (binding as ThreeLabelBinding).apply {
                labelD.text = mAreaHistory.name
                // searches the history entry's area group or location
                rootLayout.setOnClickListener(DispatchClickListener(8, this@AreaHistoryItem, this@MerchantAreaSearchFragment))
            }
        }
    }

    /**
     * A row for one area group. It shows the group's total merchant count and nests the group's
     * locations, without distances.
     */
    inner class AreaItem(
        private val mArea : MerchantArea.AreaGroup
    ) : BindableItem<ViewDataBinding>() {

        /** The area group this row shows. */
        val area: MerchantArea.AreaGroup get() = mArea

        override fun getLayout(): Int = R.layout.row_merchant_search_area_item

        override fun bind(binding: ViewDataBinding, position: Int) {
            (binding as ListContentBinding).apply {
                // The subtitle sums merchantCount starting at 0L. Counts 3 and 5 give 8, and a
                // group with no locations shows 0.
                titleText.text = mArea.name
                subtitleText.text = AmountFormatter.format(mArea.locations.fold(0L) { result, location -> result + location.merchantCount  }) // 地域の加盟店合計

                // A new adapter is built on every bind, so a recycled row never keeps the previous
                // group's locations.
                val groupAdapter = ItemAdapter<GroupieViewHolder>() // エリアの場所一覧
                listView.adapter = groupAdapter
                listView.setHasFixedSize(true)
                groupAdapter.update(mArea.locations.map {
                    AreaLocationItem(
                        mAreaLocation = it,
                        mWithDistance = false
                    )
                })
                // Recycled rows keep their decorations, so without this check every rebind would
                // add one more divider.
                if (listView.itemDecorationCount == 0){
                    val context = this@MerchantAreaSearchFragment.context
                    // A new LinearLayoutManager is made only to read its default orientation,
                    // which is vertical.
                    listView.addItemDecoration(
                        DividerItemDecoration(
                            context,
                            LinearLayoutManager(context).orientation
                        )
                    )
                }

                iconView.setOnClickListener(app.listeners.ViewClickListener2(29, this)) // エリアをクリックしたら場所一覧を表示

                // A tap on the row searches the whole group, while the icon has its own handler.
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
        // The binding is built without attaching it to the container, since the fragment framework
        // adds the returned root itself. It is kept for onViewCreated and the observers.
        binding = AbstractListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            // This branch runs only when the grant results show every requested permission
            // granted; it then does the same location lookup as onViewCreated.
            if (PermissionHelper.verifyPermissions(*grantResults)) {
                LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation.addOnCompleteListener(AreaSearchCompleteListener(0, this)::onComplete)
            } else if (!PermissionHelper.shouldShowRequestPermissionRationale(this, *LocationPermissions.permissions)) {
                // ユーザーが「今後表示しない」にチェックを入れたことを確認する
                val distance = mSearchViewModel.searchSetting?.let { (it.radius / 1000).toInt() } ?: 1

                // Shown only when the system will no longer ask. The radius is divided by 1000 and
                // truncated, so 2500 shows as 2; without a search setting the distance is 1. A
                // denial that still allows a rationale shows no dialog here.
                val mDialogBuilder = AppDialog.Builder(requireActivity())
                mDialogBuilder.setFormattedMessage(R.string.merchant_map_location_permission_denied_message, distance, getString(R.string.app_name)) // 加盟店検索マップ_位置情報許可無_ポップアップ_メッセージ
                mDialogBuilder.show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val locationPermissions = LocationPermissions.permissions
        // There are three cases. Permission already held starts the lookup. If a rationale is due,
        // a dialog explains first. Otherwise permission is requested directly.
        if (PermissionHelper.hasSelfPermissions(
                requireActivity(),
                *locationPermissions
        )) {
            LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation.addOnCompleteListener(AreaSearchCompleteListener(0, this)::onComplete)
        } else if (PermissionHelper.shouldShowRequestPermissionRationale(
                this,
                *locationPermissions
        )) {
            // The same lambda backs both dialog buttons, so the negative button also leads to the
            // request.
            val requestPermission = {
                requestPermissions(locationPermissions, REQUEST_CODE_LOCATION_PERMISSION)
            }
            val mDialogBuilder = AppDialog.Builder(requireContext())
            val distance = mSearchViewModel.searchSetting?.let { (it.radius / 1000).toInt() } ?: 1
            mDialogBuilder.setFormattedMessage(R.string.merchant_map_location_permission_message, distance, getString(R.string.app_name)) // 加盟店検索マップ_位置情報許可必要_ポップアップ_メッセージ
            mDialogBuilder.positiveAction = { requestPermission() }
            mDialogBuilder.setNegativeButton { requestPermission() }
            mDialogBuilder.show()
        } else {
            requestPermissions(locationPermissions, REQUEST_CODE_LOCATION_PERMISSION)
        }

        // The toolbar and back button are turned on each time the view is created, because the
        // shared MainActivity keeps them across fragments.
        mMainActivity.setToolbarVisible(true)
        mMainActivity.showBackButton(true)

        // Each emission replaces the whole adapter: one header, then an AreaItem per area in the
        // order received.
        mSearchViewModel.areaMerchantsLiveData.observe(viewLifecycleOwner) { areas ->
            binding.itemList.adapter = ItemAdapter<GroupieViewHolder>().apply {
                update(
                    listOf(AreaHeaderItem(mTitle = getString(R.string.merchant_area_search_area_list_title_1))) +
                        areas.map { AreaItem(mArea = it) }
                )
            }
        }

        mSearchViewModel.areaHistoryLiveData.observe(viewLifecycleOwner, TaggedCallback(19, this))

        mSearchViewModel.nearAreaLocationsLiveData.observe(viewLifecycleOwner, CallbackDispatcher(24, this))

        // Search near the current location.
        binding.footerLabel.setOnClickListener(ViewClickListener(26, this))

        // The loading flag is shared through the view model, so it also reflects loads started by
        // other screens that use it.
        mSearchViewModel.isLoading.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    /**
     * Callers must add the search condition before calling this, as every row tap does.
     */
    fun navigateToSearchResult() {
        NavigationUtils.navigate(
            findNavController(),
            R.id.action_area_to_search_result
        )
    }

    /** The search condition for this area location, as it is kept in the area history. */
    private fun MerchantArea.AreaLocation2.toSearchConditionItem() = AreaHistory(id, name, SearchType.AREA_LOCATION)

    /** The search condition for this area group, as it is kept in the area history. */
    private fun MerchantArea.AreaGroup.toSearchConditionItem() = AreaHistory(id, name, SearchType.AREA_GROUP)
}
