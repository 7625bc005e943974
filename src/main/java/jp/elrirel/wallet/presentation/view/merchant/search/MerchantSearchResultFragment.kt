/*
 * Shows merchant search results as clustered markers on a map, with a list of merchants, and runs
 * location-based searches through the view model it shares with the activity. onViewCreated asks
 * for the map asynchronously and handles any pending direct-merchant uuid. onMapReady styles the
 * map, builds the cluster renderer, resets the location query to the resource defaults, centres
 * the camera, observes results and then settles location permission. Granted permission leads to
 * requestLocationUpdates; every failure path ends in showLocationFailureSnackbar, which searches
 * at the default point. `map` is only set in onMapReady, so the camera methods must not run before
 * it.
 */
package jp.elrirel.wallet.presentation.view.merchant.search

import app.merchant.search.HiltSearchResultBase
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CoordinatorListBinding
import app.databinding.CouponDetailBinding2
import app.databinding.PaymentItemBinding
import com.google.android.gms.maps.CameraUpdateFactory as CameraUpdates
import app.click.ActionClickListener
import clustering.MerchantClusterRenderer
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.ErrorDialog.ErrorDialogBuilder
import app.listeners2.ViewClickHandler
import com.xwray.groupie.databinding.BindableItem
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.MainActivity
import app.listeners.CallbackDispatcher
import app.listeners.ClickDispatcher
import app.listeners.TaggedCallback
import com.google.android.gms.location.FusedLocationProviderClient as LocationClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap as GoogleMapWrapper
import com.google.android.gms.maps.OnMapReadyCallback as MapReadyListener
import com.google.android.gms.maps.model.MapStyleOptions as MarkerOptionsBuilder
import app.merchant.search.CancelCallbackAction
import app.merchant.search.LocationCompleteListener
import app.merchant.search.ResultFragmentRefreshAction
import app.merchant.search.RunCallbackAction
import app.merchant.search.SearchType
import app.merchant.search.WeakTargetCallback
import app.model.GeoPoint
import app.model.Merchant2
import app.model.MerchantNameQuery
import permissions.dispatcher.PermissionUtils as PermissionChecker
import com.google.android.gms.common.GoogleApiAvailability as PlayServices
import requests.LocationPermissions

@AndroidEntryPoint
class MerchantSearchResultFragment : HiltSearchResultBase(), MapReadyListener {

    /**
     * Assigned in onCreateView; touching it earlier throws because it is lateinit.
     */
    lateinit var binding: CoordinatorListBinding
    lateinit var map: GoogleMapWrapper

    /**
     * Null until onMapReady builds it; onDestroyView calls its onDestroy.
     */
    var clusterManager: MerchantClusterRenderer? = null

    /**
     * Scoped to the activity, so fields such as locationQuery and directMerchantUuid outlive this
     * fragment's view.
     */
    val viewModel: MerchantSearchViewModel by activityViewModels()
    private val mainActivity by lazy { requireActivity() as MainActivity }

    /**
     * Lazy lookup on binding.stateBinding.root, so it must not be read before onCreateView has
     * inflated the binding.
     */
    val bottomSheetBehavior: BottomSheetBehavior<View> by lazy { BottomSheetBehavior.from(binding.stateBinding.root) }
    /**
     * Zoom used for the first placement, for location updates and for the fallback search.
     */
    val defaultZoom = 16f
    var snackbar: Snackbar? = null

    var scrollListener: MerchantScrollListener? = null

    /**
     * Lazy so that the same instance is always the one handed to removeLocationUpdates.
     */
    val locationCallback by lazy { MerchantSearchResultLocationCallback(this) }

    @JvmField var locationClient: LocationClient? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CoordinatorListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clusterManager?.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Code 2 matches the requestPermissions call in onMapReady.
        when (requestCode) {
            2 -> {
                if (PermissionChecker.verifyPermissions(*grantResults)) {
                    requestLocationUpdates()
                } else if (!PermissionChecker.shouldShowRequestPermissionRationale(this, *LocationPermissions.permissions)) {
                    ErrorDialogBuilder(requireActivity()).apply {
                        setFormattedMessage(
                            R.string.merchant_map_location_permission_denied_message,
                            viewModel.locationQuery?.radius?.div(1000)?.toInt() ?: 1,
                            getString(R.string.app_name)
                        )
                        positiveAction = ResultFragmentRefreshAction(this@MerchantSearchResultFragment)
                    }.show()
                } else {
                    // Denied, but a rationale may still be shown, so the code falls back to the
                    // default location.
                    showLocationFailureSnackbar() // not ask thus use default
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Nothing happens while locationClient is null.
        locationClient?.removeLocationUpdates(locationCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unchecked cast; a ClassCastException follows if the container holds anything but a
        // SupportMapFragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment_container) as SupportMapFragment
        mapFragment.getMapAsync(this)
        mainActivity.showNavigation(true)

        // direct to merchant detail
        val uuid = viewModel.directMerchantUuid?.let {
            viewModel.directMerchantId.value = MerchantNameQuery(it)
            viewModel.directMerchantUuid = null
            it
        }

        if (uuid != null) {
            viewModel.onSearchClick(MerchantNameQuery(uuid))
        }
    }

    override fun onMapReady(map: GoogleMapWrapper) {
        // custom style
        viewModel.mapStyle.value?.takeIf { it.isNotEmpty() }?.let {
            map.setMapStyle(
                MarkerOptionsBuilder(it)
            )
        }

        // Removes markers and overlays from the map before a new renderer is attached.
        map.clear()

        // clusterBack bytes are decoded to a bitmap, or stay null when absent; a marker tap
        // scrolls the list only if the merchant's id is in the current list.
        clusterManager = MerchantClusterRenderer(
            context = requireContext(),
            map = map,
            clusterBack = viewModel.clusterBack.value?.let { BitmapFactory.decodeByteArray(it, 0, it.size) },
            onClickListener = { merchant ->
                val list = viewModel.merchantList.value
                if (list != null && list.firstOrNull { it.id == merchant.id } != null) {
                    binding.listView.smoothScrollToPosition(list.indexOf(merchant))
                }
            }
        )
        this.map = map

        // Overwrites any earlier query with the resource defaults each time the map is ready; the
        // coordinate strings throw NumberFormatException if they are not numbers.
        viewModel.locationQuery =
            GeoPoint(
                latitude = getString(R.string.default_location_latitude).toDouble(),
                longitude = getString(R.string.default_location_longitude).toDouble(),
                radius = requireContext().resources.getInteger(R.integer.default_radius_nearby_meter).toFloat()
            )

        viewModel.locationQuery?.let {
            // Jumps without animation so the map opens already centred.
            moveCamera(LatLng(it.latitude, it.longitude), defaultZoom, false)
        }

        // Observers are tied to viewLifecycleOwner and registered after map and clusterManager
        // exist, so their callbacks can use both.
        viewModel.merchantList.observe(viewLifecycleOwner, CallbackDispatcher(26, this))
        viewModel.searchLinkUrl.observe(viewLifecycleOwner, TaggedCallback(22, this))

        // The progress bar stays up until the map is ready.
        binding.progressBar.setVisibility(View.GONE)
        binding.contentGroup.setVisibility(View.VISIBLE)

        // Three paths: permission held starts updates; rationale shows a dialog whose buttons go
        // through a WeakTargetCallback; otherwise the system prompt is raised with code 2.
        if (PermissionChecker.hasSelfPermissions(requireActivity(), *LocationPermissions.permissions)) {
            requestLocationUpdates()
        } else if (PermissionChecker.shouldShowRequestPermissionRationale(this@MerchantSearchResultFragment, *LocationPermissions.permissions)) {
            val callback = WeakTargetCallback(this)
            ErrorDialogBuilder(requireContext()).apply {
                setFormattedMessage(
                    R.string.merchant_map_location_permission_message,
                    viewModel.locationQuery?.radius?.div(1000)?.toInt() ?: 1,
                    getString(R.string.app_name)
                )
                positiveAction = RunCallbackAction(callback)
                setNegativeButton(CancelCallbackAction(callback))
            }.show()
        } else {
            requestPermissions(LocationPermissions.permissions, 2)
        }
    }

    fun requestLocationUpdates() {
        // Turned on before the Play Services check, so the my-location layer is set even when the
        // search falls back.
        map.isMyLocationEnabled = true

        // Without Play Services the fused client cannot be used, so the default location is
        // searched instead.
        if (PlayServices.getInstance().isGooglePlayServicesAvailable(mainActivity) != ConnectionResult.SUCCESS) {
            showLocationFailureSnackbar()
            return
        }

        // One-shot last known location; LocationCompleteListener handles the result.
        LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation.addOnCompleteListener(
            LocationCompleteListener(this@MerchantSearchResultFragment)
        )
    }

    fun moveCamera(latLng: LatLng, zoom: Float?, animation: Boolean = true) {
        // A null zoom keeps the current zoom level.
        val zoomOut = zoom ?: map.getCameraPosition().zoom

        // Tilt and bearing are reset to 0 on every move.
        val cameraUpdate = CameraUpdates.newCameraPosition(
            CameraPosition(
                latLng, // target
                zoomOut, // zoom
                0f, // tilt
                0f // bearing
            )
        )

        if (animation) {
            map.animateCamera(cameraUpdate)
        } else {
            map.moveCamera(cameraUpdate)
        }
    }

    fun moveToMerchant(merchant: Merchant2, animation: Boolean = true) {
        // The flag only picks the zoom: true uses defaultZoom, false keeps the user's current
        // zoom, which is what the scroll listener passes.
        val zoom = if (animation) defaultZoom else null
        // lat and lng are force-unwrapped, so a merchant without coordinates throws.
        moveCamera(LatLng(merchant.lat!!, merchant.lng!!), zoom, true)
    }

    fun updateLocation(lat: Double, lng: Double) {
        // No-op when locationQuery is null; otherwise the shared query is changed in place and
        // enabled is set, which lets VerticalMerchantItem show distances.
        viewModel.locationQuery?.let {
            it.enabled = true
            it.latitude = lat
            it.longitude = lng

            moveCamera(LatLng(lat, lng), defaultZoom)
            viewModel.searchByLocation(it)
        }
    }

    fun showLocationFailureSnackbar() {
        // Searches at whatever locationQuery holds, which after onMapReady is the default point.
        viewModel.locationQuery?.let {
            moveCamera(LatLng(it.latitude, it.longitude), defaultZoom)
            viewModel.searchByLocation(it)
        }

        // The snackbar is shown only for NEAR_BY searches and lasts 5000 ms.
        if (viewModel.searchType == SearchType.NEAR_BY) {
            snackbar = Snackbar.make(
                binding.contentCoordinator, getString(
                    R.string.merchant_map_fail_get_location,
                    getString(R.string.default_location_name)
                ), 5000
            )
            snackbar?.apply {
                // Inside apply, `this` is the Snackbar, so the handler receives the snackbar
                // itself.
                setAction(android.R.string.ok, ViewClickHandler(22, this))
                view.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_snackbar))
                show()
            }
        }
    }

    /**
     * Pans the map to the first fully visible merchant as the list scrolls; merchants must line up
     * with adapter positions.
     */
    inner class MerchantScrollListener(val merchants: MutableList<Merchant2>) : RecyclerView.OnScrollListener() {
        private var selectedIndex = -1

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Unchecked cast; the list must use a LinearLayoutManager.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val position = layoutManager.findFirstCompletelyVisibleItemPosition()

            // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible, so
            // that case is skipped; selectedIndex stops repeat moves for the same row.
            if (selectedIndex != position && position >= 0) {
                moveToMerchant(merchants[position], false)
                selectedIndex = position
                clusterManager?.showMarkerInfo(merchants[position])
            }
        }
    }

    /**
     * Horizontal result row; a card click goes to the fragment through ActionClickListener tagged
     * 12, with this item.
     */
    class HorizontalMerchantItem(
        val merchant: Merchant2,
        private val fragment: MerchantSearchResultFragment
    ) : BindableItem<ViewDataBinding>() {
        override fun getLayout() = R.layout.row_horizontal_merchant_search_result

        override fun bind(viewBinding: ViewDataBinding, position: Int) {
            // Cast fails with ClassCastException if the layout's binding is not
            // PaymentItemBinding.
            viewBinding as PaymentItemBinding
            viewBinding.setPayment(merchant)
            viewBinding.card.setOnClickListener(ActionClickListener(12, fragment, this))
        }

        companion object {
            private const val INITIAL_INDEX = 0
        }
    }

    /**
     * Vertical result row with optional distance and business-hours labels; a card click goes to
     * the fragment through ClickDispatcher tagged 15.
     */
    class VerticalMerchantItem(
        val merchant: Merchant2,
        private val fragment: MerchantSearchResultFragment
    ) : BindableItem<ViewDataBinding>() {
        override fun getLayout() = R.layout.row_vertical_merchant_search_result

        override fun bind(viewBinding: ViewDataBinding, position: Int) {
            viewBinding as CouponDetailBinding2
            viewBinding.setDetail(merchant)

            // Distance shows only when its text is non-empty and the query is enabled, which
            // updateLocation sets.
            if (merchant.distanceText.isNotEmpty() &&
                fragment.viewModel.locationQuery?.enabled == true
            ) {
                viewBinding.statusText.setVisibility(View.VISIBLE)
            } else {
                viewBinding.statusText.setVisibility(View.GONE)
            }

            // Null business hours count as empty, so the label is hidden.
            if ((merchant.businessHours ?: "").isEmpty()) {
                viewBinding.amountText.setVisibility(View.GONE)
            } else {
                viewBinding.amountText.setVisibility(View.VISIBLE)
            }

            viewBinding.cardView.setOnClickListener(ClickDispatcher(15, fragment, this))
        }

        companion object {
            private const val INITIAL_INDEX = 0
        }
    }

    companion object {
        internal const val INITIAL_INDEX = 0
    }
}
