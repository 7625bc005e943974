/*
 * A one-element array, exposed to Java as a static field through @JvmField.
 */
package app.reader

import android.Manifest

/**
 * The runtime permissions the stamp code reader asks for: the camera only.
 */
object ReaderPermissions {
    @JvmField
    val permissions: Array<String> = arrayOf(Manifest.permission.CAMERA)
}
