/*
 * Draws each unclustered map item as a marker that uses one shared bitmap icon. Clusters keep the
 * default look from DefaultClusterRenderer.
 */
package app.listeners

import android.content.Context
import android.graphics.Bitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class BitmapClusterRenderer (
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<MapClusterMarker>,
    val icon: Bitmap
    ) : DefaultClusterRenderer<MapClusterMarker>(context, map, clusterManager){
    /**
     * Runs before each single item is drawn. It copies the item's location, title and snippet into
     * the marker options and wraps the same icon bitmap every time.
     */
    override fun onBeforeClusterItemRendered(clusterItem: MapClusterMarker, options: MarkerOptions) {
        options.position(clusterItem.location)
        options.title(clusterItem.getTitle())
        options.snippet(clusterItem.getSnippet())
        options.icon(BitmapDescriptorFactory.fromBitmap(icon))
    }
}
