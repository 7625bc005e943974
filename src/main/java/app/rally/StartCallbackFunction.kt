/*
 * Adapts a WeakTargetCallback, used as a PermissionRequest, into a no-argument function that lets
 * the request proceed.
 */
package app.rally

import app.merchant.search.WeakTargetCallback
import permissions.dispatcher.PermissionRequest

class StartCallbackFunction(target: WeakTargetCallback) : Function0<Unit> {

    private val callback: PermissionRequest = target

    override fun invoke() {
        callback.proceed()
    }
}
