/*
 * Mutable search centre. distanceTo asks Location.distanceBetween for a single result, which it
 * reads from results[0]. @JvmOverloads lets Java use a three-argument constructor that leaves
 * enabled false.
 */
package app.model

import android.location.Location

/**
 * A search centre with its radius in meters; enabled is true once the point is the device's own
 * location rather than the default one.
 */
data class GeoPoint @JvmOverloads constructor(
    var latitude: Double,
    var longitude: Double,
    val radius: Float,
    var enabled: Boolean = false,
) {
    /** Straight-line distance in meters from this point to the given coordinates. */
    fun distanceTo(lat: Double, lng: Double): Float {
        val results = FloatArray(1)
        Location.distanceBetween(latitude, longitude, lat, lng, results)
        return results[0]
    }
}
