/*
 * One process-wide object: the request code and permission list for the call request, plus the
 * callback waiting on its result.
 */
package app.repository

import android.Manifest
import phoneauth.WeakFragmentCallback

/**
 * Shared state for the call permission of the phone-auth call screen; pendingCallback holds the
 * request until its result arrives.
 */
object PhonePermission {
    const val REQUEST_CODE = 3

    @JvmField
    val PERMISSIONS = arrayOf(Manifest.permission.CALL_PHONE)

    @JvmField
    var pendingCallback: WeakFragmentCallback? = null
}
