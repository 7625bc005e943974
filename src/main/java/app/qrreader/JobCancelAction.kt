/*
 * Invoking it calls cancel() on the pending permission request, which ends it without the system
 * prompt.
 */
package app.qrreader

import permissions.dispatcher.PermissionRequest

/**
 * Negative button of the camera rationale dialog: gives up, which closes the reader.
 */
class JobCancelAction(private val request: PermissionRequest) : () -> Unit {
    override fun invoke() {
        request.cancel()
    }
}
