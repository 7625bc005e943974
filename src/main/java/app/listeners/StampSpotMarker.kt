/*
 * Holds the same cluster-item data as MapClusterMarker, but carries a StampSpot. The public
 * constructor leaves the snippet null, and StampSpotMap's renderer reads spot to choose the icon.
 */
package app.listeners

import app.model.StampSpot
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class StampSpotMarker private constructor(
    val location: LatLng,
    private val title: String,
    private val snippet: String?,
    val spot: StampSpot
) : ClusterItem {
    constructor(location: LatLng, title: String, spot: StampSpot) : this(location, title, null, spot)

    override fun getPosition(): LatLng {
        return location
    }

    override fun getTitle(): String = title

    override fun getSnippet(): String? = snippet

    override fun getZIndex(): Float? = null
}
