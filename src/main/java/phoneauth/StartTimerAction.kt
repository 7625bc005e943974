package phoneauth

import gk.a_2

/**
 * A no-argument callback that starts the given timer by calling its a() method.
 */
class StartTimerAction(val timer: a_2) : () -> Unit {
    override fun invoke() {
        timer.a()
    }
}
