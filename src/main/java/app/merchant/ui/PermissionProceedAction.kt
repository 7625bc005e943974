/*
 * Wraps a PermissionRequest as a no-argument function that proceeds with the request when invoked.
 */
package app.merchant.ui

import permissions.dispatcher.PermissionRequest as Callback

class PermissionProceedAction(private val permissionRequest: Callback) : () -> Unit {

    override fun invoke() {
        permissionRequest.proceed()
    }
}
