/*
 * Adapts a FragmentTargetCallback into a no-argument function that cancels its permission request.
 */
package app.merchant.search

import permissions.dispatcher.PermissionRequest

class CancelJobAction(
    callback: FragmentTargetCallback
) : () -> Unit {

    private val job: PermissionRequest = callback

    override fun invoke() {
        job.cancel()
    }

}
