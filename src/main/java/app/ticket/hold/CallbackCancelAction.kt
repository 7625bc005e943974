/*
 * Zero-argument callback that cancels the wrapped permission request when invoked.
 */
package app.ticket.hold

import kotlin.jvm.internal.Lambda
import permissions.dispatcher.PermissionRequest

class CallbackCancelAction(private val target: PermissionRequest) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        target.cancel()
    }
}
