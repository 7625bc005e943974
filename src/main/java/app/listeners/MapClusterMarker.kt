/*
 * Wraps a LatLng, a title and an optional Merchant2 as a map cluster item. The public constructor
 * always leaves the snippet null, and no z-index is given.
 */
package app.listeners

import app.model.Merchant2
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class MapClusterMarker private constructor(
    val location: LatLng,
    private val title: String,
    private val snippet: String?,
    val merchant: Merchant2?
) : ClusterItem {
    constructor(location: LatLng, title: String, merchant: Merchant2? = null) : this(location, title, null, merchant)

    override fun getPosition(): LatLng {
        return location
    }

    override fun getTitle(): String = title

    override fun getSnippet(): String? = snippet

    override fun getZIndex(): Float? = null
}
