/*
 * Function object that cancels its held permission request when invoked.
 */
package app.rally

import permissions.dispatcher.PermissionRequest

class CancelRallyLambda(request: WeakActivityCallback) : Function0<Unit> {
    val callback: PermissionRequest = request

    override fun invoke() {
        callback.cancel()
    }
}
