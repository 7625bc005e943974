/*
 * Wraps a Google Maps utility ClusterManager for merchant markers. The constructor picks a
 * renderer and attaches it. Markers adds items, which appear once refresh clusters them.
 * showMarkerInfo finds a merchant's marker through a local list kept beside the manager. onDestroy
 * empties both and drops Markers.
 */
package clustering

import android.content.Context
import android.graphics.Bitmap
import app.listeners.BitmapClusterRenderer
import app.listeners.MapClusterMarker
import app.model.Merchant2
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.ClusterRenderer
import com.google.maps.android.clustering.view.DefaultClusterRenderer

/**
 * The merchant markers of the search result map: a cluster manager of [MapClusterMarker]s, drawn
 * with the merchant marker image when one was loaded. Tapping a marker hands its merchant to
 * [onClickListener].
 */
class MerchantClusterRenderer(
    context: Context,
    map: GoogleMap,
    clusterBack: Bitmap?,
    private val onClickListener: (Merchant2) -> Unit,
) {
    private val manager = ClusterManager<MapClusterMarker>(context, map)

    private val items = ArrayList<MapClusterMarker>()

    /**
     * A loaded cluster background image selects the bitmap renderer; without one, the library's
     * default drawing is used.
     */
    val renderer: ClusterRenderer<MapClusterMarker> =
        if (clusterBack != null) BitmapClusterRenderer(context, map, manager, clusterBack)
        else DefaultClusterRenderer(context, map, manager)

    /** Adds markers; null once [onDestroy] has run. */
    var markers: Markers? = Markers()
        private set

    init {
        attach(map, renderer)
    }

    /** Draws the markers on [map] with [renderer] and re-clusters them when the camera stops. */
    fun attach(map: GoogleMap, renderer: ClusterRenderer<MapClusterMarker>) {
        manager.setRenderer(renderer)
        manager.setOnClusterItemClickListener { item ->
            item.merchant?.let(onClickListener)
            // Returning false leaves the click unconsumed, so the map's default marker handling
            // still runs after the merchant is handed on.
            false
        }
        // The manager re-clusters when the camera settles; this replaces any camera-idle listener
        // set on the map before.
        map.setOnCameraIdleListener(manager)
    }

    fun clearItems() {
        items.clear()
        manager.clearItems()
        // Clustering again removes the old markers from the map now instead of at the next camera
        // stop.
        manager.cluster()
    }

    /** Opens the info window of the merchant's marker, if it is drawn on its own. */
    fun showMarkerInfo(merchant: Merchant2) {
        val item = items.firstOrNull { it.merchant?.id == merchant.id } ?: return
        (renderer as? DefaultClusterRenderer<MapClusterMarker>)?.getMarker(item)?.showInfoWindow()
    }

    fun onDestroy() {
        clearItems()
        markers = null
    }

    inner class Markers {
        fun add(marker: MapClusterMarker) {
            items.add(marker)
            manager.addItem(marker)
        }

        /** Re-clusters after markers were added. */
        fun refresh() {
            manager.cluster()
        }
    }
}
