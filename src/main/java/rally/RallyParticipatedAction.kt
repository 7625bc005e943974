/*
 * A no-argument function object that calls refreshToolbar on the rally activity it was built with.
 */
package rally

import jp.elrirel.wallet.presentation.view.rally.RallyActivity

/**
 * OK of the "joined the rally" dialog: the rally screen shows the refreshed rally again.
 */
class RallyParticipatedAction(private val activity: RallyActivity) : () -> Unit {
    override fun invoke() {
        activity.refreshToolbar()
    }
}
