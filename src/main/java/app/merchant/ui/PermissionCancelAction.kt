/*
 * Wraps a PermissionRequest as a no-argument function that cancels the request when invoked.
 */
package app.merchant.ui

import permissions.dispatcher.PermissionRequest as Callback

class PermissionCancelAction(private val permissionRequest: Callback) : () -> Unit {

    override fun invoke() {
        permissionRequest.cancel()
    }
}
