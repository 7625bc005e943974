package phoneauth

import gk.a_2

/**
 * A no-argument callback that calls cancel() on the given timer.
 */
class StopTimerAction(val timer: a_2) : () -> Unit {
    override fun invoke() {
        timer.cancel()
    }
}
