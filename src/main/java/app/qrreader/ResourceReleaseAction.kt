/*
 * Invoking it calls proceed() on the pending permission request, which then shows the system
 * permission prompt.
 */
package app.qrreader

import permissions.dispatcher.PermissionRequest

/**
 * Positive button of the camera rationale dialog: asks for the permission.
 */
class ResourceReleaseAction(private val request: PermissionRequest) : () -> Unit {
    override fun invoke() {
        request.proceed()
    }
}
