/*
 * Centre point, radius and enabled flag, with a distance check in metres.
 */
package app.model

data class Location(var latitude: Double, var longitude: Double, val radius: Float) {

    var enabled = false

    fun distanceTo(latitude: Double, longitude: Double): Float {
        val result = FloatArray(3)
        android.location.Location.distanceBetween(this.latitude, this.longitude, latitude, longitude, result)
        // distanceBetween writes the distance to index 0.
        return result[0]
    }
}
