/*
 * Holds one array, exposed to Java as a static field, to pass to a runtime permission request.
 */
package requests

import android.Manifest

/**
 * The runtime permissions the merchant map and the stamp rally ask for: fine and coarse location.
 */
object LocationPermissions {
    @JvmField
    val permissions: Array<String> = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )
}
