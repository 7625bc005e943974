/*
 * Navigation action to the hold-ticket detail screen that carries a ticket's acquireId and a
 * visibleUse flag, which defaults to true.
 */
package app.ticket.hold

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.elrirel.toyamakankou.R

data class ActionBranchToDetail(
    val acquireId: Long,
    val visibleUse: Boolean = true,
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_branch_to_detail

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, and its keys must match those read by
            // HoldTicketDetailFragmentArgs.fromBundle.
            val result = Bundle()
            result.putLong("acquireId", this.acquireId)
            result.putBoolean("visibleUse", this.visibleUse)
            return result
        }
}
