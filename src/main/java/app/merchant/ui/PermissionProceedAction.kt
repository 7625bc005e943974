package app.merchant.ui

import app.merchant.Callback

/**
 * Wraps Callback.proceed as a no-argument function for UI actions.
 */
class PermissionProceedAction(private val permissionRequest: Callback) : () -> Unit {

    override fun invoke() {
        permissionRequest.proceed()
    }
}
