/*
 * Wraps a permission request so that invoking it as a function proceeds with it.
 */
package app.merchant.search

import permissions.dispatcher.PermissionRequest as Callback

class RunCallbackAction(private val callback: Callback) : () -> Unit {
    override fun invoke() {
        callback.proceed()
    }
}
