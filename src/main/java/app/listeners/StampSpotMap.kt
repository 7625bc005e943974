/*
 * Shows stamp spots as clustered markers on a GoogleMap. Each spot becomes a StampSpotMarker in a
 * ClusterManager, and ClusterMarkerRenderer draws its icon from an acquired or not-acquired layout
 * that shows its seq. When a selection callback is given, tapping a marker stores it in
 * selectedSpot so the info window can show its name, and tapping the info window passes the spot
 * to the callback. setSpots rebuilds everything: it clears the old markers, makes a new manager
 * through init, then adds and clusters the new markers.
 */
package app.listeners

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding.SingleTextBinding3
import app.model.StampSpot
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import jp.elrirel.toyamakankou.R

/**
 * When onSpotSelected is null, markers are still drawn, but tapping an info window does nothing.
 */
class StampSpotMap(
    private val activity: FragmentActivity, var map: GoogleMap, private val onSpotSelected: ((StampSpot)->Unit)?
) {
    /**
     * Replaced with a new manager on every init call, so it holds only the manager from the latest
     * setSpots or construction.
     */
    var clusterManager: ClusterManager<StampSpotMarker>? = null

    /**
     * Receives the activity twice: once as the FragmentActivity used for the inflater and window
     * size, and once as the Context for the base renderer.
     */
    private class ClusterMarkerRenderer(
        val activity: FragmentActivity,
        context: Activity,
        map: GoogleMap,
        clusterManager: ClusterManager<StampSpotMarker>
    ) : DefaultClusterRenderer<StampSpotMarker>(context, map, clusterManager) {
        override fun onBeforeClusterItemRendered(marker: StampSpotMarker, options: MarkerOptions) {
            val spot = marker.spot
            options.position(marker.location)
            options.title(marker.getTitle())
            options.snippet(marker.getSnippet())
            val layoutInflater = ContextCompat.getSystemService(this.activity, LayoutInflater::class.java)
            var bitmap: Bitmap? = null
            if (layoutInflater != null) {
                // Acquired and not-acquired spots use different layouts, and that choice is the
                // only visual difference between them.
                val layout = if(spot.isAcquired) layoutInflater.inflate(R.layout.shape_ic_spot_acquired, null)
                else layoutInflater.inflate(R.layout.shape_ic_spot_not_acquired, null)
                layout.findViewById<TextView>(R.id.seq)!!.setText(spot.seq)
                layout.setLayoutParams(
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )

                // Lay the marker view out at window size so it can be drawn into a bitmap
                if(Build.VERSION.SDK_INT >= 30){
                    val windowMetrics = activity.windowManager.currentWindowMetrics
                    // These raw window pixel sizes are passed straight to measure. The bitmap then
                    // takes the measured width and height that result.
                    layout.measure(windowMetrics.bounds.width(), windowMetrics.bounds.height())
                    layout.layout(0, 0, windowMetrics.bounds.width(), windowMetrics.bounds.height())
                }else{
                    val displayMetrics = DisplayMetrics()
                    @Suppress("DEPRECATION")
                    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                    layout.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
                    layout.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
                    @Suppress("DEPRECATION")
                    layout.buildDrawingCache()
                }
                // The layout is drawn into an ARGB_8888 bitmap of the measured size, and that
                // bitmap becomes the marker icon.
                bitmap = Bitmap.createBitmap(
                    layout.measuredWidth,
                    layout.measuredHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                layout.draw(canvas)
            }

            // If no LayoutInflater was found, no icon is set and the marker keeps its default
            // look.
            bitmap?.let {
                options.icon(BitmapDescriptorFactory.fromBitmap(it))
            }
        }
    }

    /**
     * Set by the marker click listener and read by InfoWindowAdapter. It stays null until the
     * first marker tap, and only when a callback was given.
     */
    var selectedSpot: StampSpotMarker? = null
    private inner class InfoWindowAdapter : GoogleMap.InfoWindowAdapter {
        override fun getInfoContents(marker: Marker): View? {
            val inflater = LayoutInflater.from(activity)
            val binding: SingleTextBinding3 =
                DataBindingUtil.inflate(inflater, R.layout.info_window_stamp_spot, null, false)
            // With no selected spot this returns null, so Google Maps falls back to its default
            // info contents.
            val model = selectedSpot?.spot ?: return null

            binding.labelText.text = model.name()
            return binding.root
        }

        /**
         * Returning null keeps the default info window frame, with getInfoContents filling the
         * inside.
         */
        override fun getInfoWindow(marker: Marker): View? = null
    }

    /**
     * This must stay above the init block, because property initializers run in order and init()
     * reads this adapter.
     */
    private val infoWindowAdapter = InfoWindowAdapter()

    init{
        init(map, onSpotSelected)
    }

    /**
     * Also called again from setSpots. Each call builds a new ClusterManager and renderer and
     * replaces the map's camera-idle listener.
     */
    fun init(map: GoogleMap, onSpotSelected: ((StampSpot)->Unit)?){
        this.map = map
        val clusterManager = ClusterManager<StampSpotMarker>(activity, map)
        this.clusterManager = clusterManager
        clusterManager.setRenderer(ClusterMarkerRenderer(activity, activity, map, clusterManager))
        clusterManager.setOnClusterItemInfoWindowClickListener { marker -> onSpotSelected?.invoke(marker.spot) }

        if(onSpotSelected != null) {
            clusterManager.markerCollection.setInfoWindowAdapter(infoWindowAdapter)
            // Returning false lets the default marker click still happen, so the info window opens
            // after selectedSpot is set.
            clusterManager.setOnClusterItemClickListener { marker ->
                selectedSpot = marker
                false
            }
        }

        // The manager reclusters each time the camera stops moving.
        map.setOnCameraIdleListener(clusterManager)
    }

    fun setSpots(spots: List<StampSpot>?, map: GoogleMap){
        // Clearing first and then running init means the old manager's items and the map's drawn
        // markers are gone before the new spots are added.
        clear()
        init(map, onSpotSelected)
        spots?.let { list ->
            list.forEach { spot ->
                when(spot){
                    is StampSpot.MerchantSpot -> {
                        // Merchant spots that lack either lat or lng are skipped without a marker.
                        if(spot.merchant.lat != null && spot.merchant.lng != null)
                            clusterManager?.addItem(StampSpotMarker(LatLng(spot.merchant.lat!!, spot.merchant.lng!!), spot.name(), spot))
                    }
                    is StampSpot.LocationSpot -> {
                        clusterManager?.addItem(StampSpotMarker(LatLng(spot.lat, spot.lng), spot.address, spot))
                    }
                }
            }
            // Runs only for a non-null list. A null list leaves the map empty after the clear.
            clusterManager?.cluster()
        }
    }

    fun clear(){
        clusterManager?.let { cm ->
            cm.clearItems()
            cm.cluster()
        }

        // GoogleMap.clear removes every marker and shape on the map, including ones that
        // clusterManager did not add.
        map.clear()
    }
}
