/*
 * Zero-argument callback that lets the wrapped permission request proceed when invoked.
 */
package app.ticket.hold

import kotlin.jvm.internal.Lambda
import permissions.dispatcher.PermissionRequest

class CallbackConfirmAction(private val target: PermissionRequest) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        target.proceed()
    }
}
