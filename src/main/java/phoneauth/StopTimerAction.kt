package phoneauth

import permissions.dispatcher.PermissionRequest as a_2

/**
 * A no-argument callback that cancels the given permission request.
 */
class StopTimerAction(val timer: a_2) : () -> Unit {
    override fun invoke() {
        timer.cancel()
    }
}
