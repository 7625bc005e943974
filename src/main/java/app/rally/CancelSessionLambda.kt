/*
 * Function object that, when invoked, lets its held permission request proceed.
 */
package app.rally

import permissions.dispatcher.PermissionRequest

class CancelSessionLambda(request: WeakActivityCallback) : Function0<Unit> {
    val callback: PermissionRequest = request

    override fun invoke() {
        callback.proceed()
    }
}
