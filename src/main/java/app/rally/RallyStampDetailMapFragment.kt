/*
 * Shows a Google map beside a scrolling list of stamp spots and keeps the camera on the spot the
 * list has reached. onViewCreated requests the map from the child SupportMapFragment; onMapReady
 * stores it, may style it and build the StampSpotMap helper, turns on the my-location layer,
 * centers the camera, and only then observes rallyStampView. SpotItem binds one StampSpot per row,
 * and SpotScrollListener turns the visible rows into a spot, moves the camera there and opens its
 * marker's info window. googleMap is lateinit, so the camera methods work only after onMapReady.
 */
package app.rally

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractFragmentHostBinding
import app.databinding.AbstractGroupBinding
import app.listeners.StampSpotMap
import app.merchant.search.MultiObserver
import app.listeners.ClickDispatcher
import app.model.StampSpot
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.xwray.groupie.databinding.BindableItem
import dagger.hilt.android.AndroidEntryPoint
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.RallyStamp
import jp.elrirel.wallet.presentation.view.rally.RallyActivity
import jp.elrirel.wallet.presentation.view.rally.RallyViewModel
import app.util.Logger2

@AndroidEntryPoint
class RallyStampDetailMapFragment : RallyFragmentBaseE(), OnMapReadyCallback {
    val viewModel: RallyViewModel by activityViewModels()
    /**
     * The cast throws ClassCastException if this fragment is hosted by any other activity.
     */
    private val rallyActivity: RallyActivity by lazy { requireActivity() as RallyActivity }

    lateinit var binding: AbstractFragmentHostBinding
    /**
     * Assigned only in onMapReady; moveCamera, moveToSpot and MapLayoutListener fail with an
     * uninitialized-property error if they run earlier.
     */
    lateinit var googleMap: GoogleMap
    /**
     * Read lazily; if the arguments or the "EXTRA_STAMP_TAG" entry are missing, the cast of null
     * throws on first access.
     */
    private val stamp: RallyStamp by lazy { arguments?.getSerializable("EXTRA_STAMP_TAG") as RallyStamp }
    /**
     * Zoom level used for every camera move made through moveCamera.
     */
    val defaultZoom = 16.0f

    companion object {
        const val DEFAULT_ZOOM = 16
    }
    /**
     * Built in onMapReady only when errorMessageView holds a non-null value, so it can stay null
     * and is always reached through safe calls.
     */
    var spotMapHelper: StampSpotMap? = null
    var spotScrollListener: SpotScrollListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AbstractFragmentHostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The helper is cleared with the view, but the field keeps pointing at it.
        spotMapHelper?.clear()
    }

    override fun onResume() {
        super.onResume()
        // Asks the host activity to start location updates on every resume, not just the first.
        rallyActivity.startLocationUpdates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast requires map_fragment_container to hold a SupportMapFragment; getMapAsync later
        // calls back into onMapReady.
        val mapFragment = childFragmentManager
            .findFragmentById(R.id.map_fragment_container) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // The string in errorMessageView is passed to MapStyleOptions as map style JSON: null
        // skips both styling and helper creation, while empty skips only the styling.
        val token = viewModel.errorMessageView.value
        if (token != null) {
            if (token.isNotEmpty()) {
                googleMap.setMapStyle(
                    MapStyleOptions(
                        token
                    )
                )
            }
            googleMap.clear()
            spotMapHelper = StampSpotMap(rallyActivity, map, null)
        }

        // Cleared again in every case, so the branch without a helper also starts from an empty
        // map.
        googleMap.clear()

        try {
            // Setting this throws SecurityException without location permission; it is caught and
            // logged so the map still shows.
            googleMap.isMyLocationEnabled = true
        } catch (e: SecurityException) {
            Logger2.log(
                "地図の位置情報権限がありません。ただ、権限はユーザーの意図できっている可能性もあり、" +
                        "権限がなくても地図は表示されるのでこのエラーは無視します。"
            )
        }

        // Fall back to the default location from resources when no position is known yet
        moveCamera(
            viewModel.mapCenter ?: LatLng(
                getString(R.string.default_location_latitude).toDouble(),
                getString(R.string.default_location_longitude).toDouble()
            ),
            false
        )

        // Registered only after the map exists and tied to the view lifecycle, so observation
        // stops at onDestroyView.
        viewModel.rallyStampView.observe(viewLifecycleOwner, MultiObserver(16, this))
    }

    /**
     * Builds a camera position at defaultZoom with zero tilt and bearing, then either animates to
     * it or jumps there.
     */
    fun moveCamera(latLng: LatLng, animated: Boolean) {
        val update = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                latLng, defaultZoom,
                0F,
                0F
            )
        )
        if (animated) {
            googleMap.animateCamera(update)
        } else {
            googleMap.moveCamera(update)
        }
    }

    fun moveToSpot(spot: StampSpot, animated: Boolean) {
        // Merchant spots use their merchant's coordinates, and !! throws if either is null;
        // subtypes other than the two handled leave the camera unmoved.
        if (spot is StampSpot.MerchantSpot) {
            moveCamera(LatLng(spot.merchant.lat!!, spot.merchant.lng!!), animated)
        } else if (spot is StampSpot.LocationSpot) {
            moveCamera(LatLng(spot.lat, spot.lng), animated)
        }
    }

    /**
     * Inner class so its click dispatcher can receive this fragment together with the row item.
     */
    inner class SpotItem(val spot: StampSpot) :
        BindableItem<ViewDataBinding>() {
        override fun getLayout() = R.layout.row_stamp_spot_horizontal

        override fun bind(binding: ViewDataBinding, position: Int) {
            // Assumes row_stamp_spot_horizontal inflates to AbstractGroupBinding; any other
            // binding type throws ClassCastException.
            val abstractGroupBinding = binding as AbstractGroupBinding

            abstractGroupBinding.setViewModel(spot)
            abstractGroupBinding.valueLabel.text = spot.seq
            // The group view appears only for spots already acquired and is removed from layout
            // otherwise.
            abstractGroupBinding.group.visibility =
                if (spot.isAcquired) View.VISIBLE else View.GONE
            abstractGroupBinding.card.setOnClickListener(ClickDispatcher(20, this@RallyStampDetailMapFragment, this))
        }
    }

    /**
     * spots must be in the same order as the adapter rows, because scroll positions index into
     * this list directly.
     */
    inner class SpotScrollListener(val spots: List<StampSpot>) :
        RecyclerView.OnScrollListener() {
        /**
         * Starts at -1 so the first valid position always counts as a change.
         */
        var selectedIndex = -1
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstIndex = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastIndex = layoutManager.findLastCompletelyVisibleItemPosition()
            // Once the end of the list is visible, the last spot becomes the selected one
            val index = if (lastIndex == spots.lastIndex) lastIndex else firstIndex
            // E.g. with 5 spots, rows 1-2 fully visible select 1, rows 3-4 select 4 because 4 is
            // the last index, and -1 (no fully visible row) is skipped.
            if (selectedIndex != index && index >= 0) {
                moveToSpot(spots[index], false)
                selectedIndex = index
                spotMapHelper?.let { helper ->
                    val markerSpot = spots[index]
                    // These returns leave onScrolled entirely, after the camera has already moved
                    // and selectedIndex has been updated.
                    val clusterManager = helper.clusterManager ?: return
                    val marker =
                        clusterManager.markerCollection.markers.firstOrNull { it.title == markerSpot.name() } ?: return
                    marker.showInfoWindow()
                }
            }
        }
    }
}
