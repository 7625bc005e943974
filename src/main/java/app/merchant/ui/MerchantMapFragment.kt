/*
 * Shows the merchant's position on a Google map with one marker. onViewCreated observes the shared
 * detail through a DispatchListener. When the map reports ready, onMapReady reads lat and lng from
 * that same detail value. It then shows the map and action button, centres the camera and adds the
 * marker through a ClusterManager. That manager is kept in mapHelper so onDestroyView can clear
 * its items.
 */
package app.merchant.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.google.android.gms.maps.CameraUpdateFactory as CameraUpdates
import app.listeners.MapClusterMarker
import app.common.DispatchListener
import app.dialog.DispatchClickListener
import app.util.Logger2 as Logger
import com.google.android.gms.maps.GoogleMap as GoogleMapWrapper
import com.google.android.gms.maps.OnMapReadyCallback as MapReadyCallback
import com.google.android.gms.maps.model.MapStyleOptions as MarkerOptionsBuilder
import com.google.maps.android.clustering.ClusterManager
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import app.databinding.MerchantMapBinding2 as FragmentMerchantDetailAccessBinding
import jp.elrirel.wallet.presentation.view.merchant.detail.MerchantDetailViewModel

class MerchantMapFragment : HiltFragment(), MapReadyCallback {

    private val viewModel by activityViewModels<MerchantDetailViewModel>()
    private lateinit var googleMap: GoogleMapWrapper
    lateinit var binding: FragmentMerchantDetailAccessBinding
    /**
     * Stays null until onMapReady runs; onDestroyView calls it with ?. so it does nothing if the
     * map never became ready.
     */
    private var mapHelper: ClusterManager<MapClusterMarker>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentMerchantDetailAccessBinding.inflate(
            inflater,
            container,
            false,
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapHelper?.clearItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The address, and the map where the merchant has a position (else the no-location hint).
        viewModel.detail.observe(viewLifecycleOwner, DispatchListener(27, this))
    }

    override fun onMapReady(googleMap: GoogleMapWrapper) {
        // Both coordinates are asserted non-null, so detail must already hold lat and lng when the
        // map becomes ready; otherwise this throws NullPointerException.
        val position = LatLng(
            viewModel.detail.value?.lat!!,
            viewModel.detail.value?.lng!!,
        )

        binding.mapContainer.isVisible = true
        binding.actionButton.isVisible = true
        // The button listener gets the same position that the camera and marker use.
        binding.actionButton.setOnClickListener(DispatchClickListener(5, this, position))

        viewModel.errorMessage.value?.let { message ->
            if (message.isNotEmpty()) {
                googleMap.setMapStyle(MarkerOptionsBuilder(message))
            }
        }

        this.googleMap = googleMap
        // Removes any markers or shapes already on this map before the new marker is added.
        this.googleMap.clear()
        try {
            // Without location permission this throws SecurityException. The exception is only
            // logged, because the map still shows without the my-location layer.
            this.googleMap.isMyLocationEnabled = true
        } catch (e: SecurityException) {
            Logger.log("地図の位置情報権限がありません。ただ、権限はユーザーの意図できっている可能性もあり、権限がなくても地図は表示されるのでこのエラーは無視します。")
        }
        // Zoom 15 with tilt 0 and bearing 0 gives a flat, north-up view centred on the merchant.
        googleMap.moveCamera(CameraUpdates.newCameraPosition(CameraPosition(position, 15F, 0F, 0F)))

        mapHelper = ClusterManager<MapClusterMarker>(
            requireContext(),
            googleMap,
        ).apply {
            addItem(MapClusterMarker(position, ""))
            // The ClusterManager renders its items only when cluster() runs, so it is called after
            // the item is added.
            cluster()
        }
    }
}
