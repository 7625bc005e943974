package app.listeners

import android.content.Context
import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions

class BitmapClusterRenderer (
    context: Context,
    map: a5.a_2,
    clusterManager: w9.c_2<MapClusterMarker>,
    val icon: Bitmap
    ) : y9.b_2<MapClusterMarker>(context, map, clusterManager){
    /**
     * Every item gets the same bitmap icon, whatever its merchant.
     */
    override fun l(clusterItem: MapClusterMarker, options: MarkerOptions) {
        options.position(clusterItem.location)
        options.title(clusterItem.getTitle())
        options.snippet(clusterItem.getSnippet())
        // Items of this renderer differ only by position, title and snippet.
        options.icon(BitmapDescriptorFactory.fromBitmap(icon))
    }
}
