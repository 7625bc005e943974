/*
 * Exposed as a plain Java field so callers pass the array straight to a permission request.
 */
package app.transfer

import android.Manifest

/**
 * The runtime permissions the transfer QR reader asks for: the camera only.
 */
object TransferPermissions {
    @JvmField
    val permissions: Array<String> = arrayOf(Manifest.permission.CAMERA)
}
