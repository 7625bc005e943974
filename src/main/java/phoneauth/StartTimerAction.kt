package phoneauth

import permissions.dispatcher.PermissionRequest as a_2

/**
 * A no-argument callback that lets the given permission request proceed.
 */
class StartTimerAction(val timer: a_2) : () -> Unit {
    override fun invoke() {
        timer.proceed()
    }
}
