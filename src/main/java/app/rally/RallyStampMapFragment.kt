/*
 * Shows a rally's stamp spots on a Google map, where tapping a spot acquires its stamp and opens
 * the stamp detail. The view holds a SupportMapFragment that calls onMapReady asynchronously, and
 * only then is googleMap set, so moveCamera must not run earlier. onMapReady styles the map,
 * builds the StampSpotMap tap handler, centers the camera and starts observing the stamp items.
 * onDestroyView clears that handler.
 */
package app.rally

import app.merchant.search.MultiObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.databinding.MapFragmentBinding as FragmentRallyStampMapBinding
import app.listeners.StampSpotMap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.Rally
import jp.elrirel.wallet.model.RallyStamp
import jp.elrirel.wallet.presentation.view.rally.RallyActivity
import jp.elrirel.wallet.presentation.view.rally.RallyViewModel
import app.util.Logger2 as Logger

class RallyStampMapFragment : HiltRallyStampFragment(), OnMapReadyCallback {
    lateinit var googleMap: GoogleMap
    /**
     * Read lazily from the arguments; the cast throws if the EXTRA_RALLY_TAG entry is missing or
     * not a Rally.
     */
    private val rally: Rally by lazy { arguments?.getSerializable("EXTRA_RALLY_TAG") as Rally }
    val viewModel: RallyViewModel by activityViewModels()
    /**
     * Every moveCamera call uses this zoom, with tilt and bearing at 0.
     */
    private val zoomLevel = 16f
    var locationTracker: StampSpotMap? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = FragmentRallyStampMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (locationTracker != null) {
            locationTracker!!.clear()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as RallyActivity).hideFooter()
        val supportMapFragment = childFragmentManager
            .findFragmentById(R.id.map_fragment_container) as SupportMapFragment
        supportMapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // The errorMessageView value is used as map style JSON. A null value skips both the style
        // and the spot tap handler, and an empty value skips only the style.
        val message = viewModel.errorMessageView.getValue()
        if (message != null) {
            if (!message.isEmpty()) {
                this.googleMap.setMapStyle(MapStyleOptions(message))
            }
            this.googleMap.clear()
            // Tapping a stamp spot acquires the matching stamp and opens its detail
            locationTracker = StampSpotMap(requireActivity(), googleMap) { spot ->
                var counter = RallyStampMapFragment.DEFAULT_INDEX
                // The spot is matched to a stamp by id; with no stamps loaded or no match, the tap
                // does nothing.
                val stamp: RallyStamp? =
                    viewModel.stampsView.getValue()
                        ?.firstOrNull { stamp -> stamp.id == spot.stampId }
                if (stamp != null) {
                    viewModel.acquireStamp(rally.id, stamp)
                    val navController = findNavController()
                    navController.navigate(StampDetailAction(rally, stamp))
                }
            }
        }
        this.googleMap.clear()
        try {
            // Turning on the my-location layer throws SecurityException without location
            // permission; the exception is logged and the map works without the layer.
            this.googleMap.isMyLocationEnabled = true
        } catch (e: SecurityException) {
            Logger.warn("地図の位置情報権限がありません。ただ、権限はユーザーの意図できっている可能性もあり、権限がなくても地図は表示されるのでこのエラーは無視します。")
        }

        // A center kept in the view model wins; otherwise the default coordinates are parsed from
        // string resources.
        val defaultLatLng =
            if (viewModel.mapCenter == null) LatLng(getString(R.string.default_location_latitude)
            .toDouble(), getString(R.string.default_location_longitude).toDouble()) else viewModel.mapCenter!!
        moveCamera(defaultLatLng, false)
        // The spots as markers, the camera on the first (on the user's position when none).
        viewModel.stampItemsView.observe(getViewLifecycleOwner(), MultiObserver(18, this))
    }

    fun moveCamera(latLng: LatLng, animated: Boolean) {
        val cameraPosition = CameraPosition(latLng, zoomLevel, 0F, 0F)
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
        if (animated) {
            googleMap.animateCamera(cameraUpdate)
        } else {
            googleMap.moveCamera(cameraUpdate)
        }
    }

}
