/*
 * Routes the hold ticket screen to its first real step, using the acquisition id in the activity's
 * intent.
 */
package jp.elrirel.wallet.presentation.view.ticket.hold

import android.os.Bundle
import android.view.View
import app.ticket.hold.ActionBranchToDetail
import app.ticket.hold.HoldTicketBranchFragmentBase
import app.util.NavControllerProvider
import jp.elrirel.toyamakankou.R

/**
 * The first step of the hold ticket screen: opened for one acquisition it goes to that ticket's
 * detail; opened without one (acquire id -1) it goes to the QR step that finds the merchant.
 */
class HoldTicketBranchFragment : HoldTicketBranchFragmentBase(R.layout.fragment_hold_ticket_branch) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On restore, the navigation controller already holds the stack, and navigating again
        // would push a duplicate step.
        if (savedInstanceState != null) return
        // A missing extra reads as -1, which leads to the QR step.
        val acquireId = requireActivity().intent.getLongExtra("EXTRA_ACQUIRE_ID", -1L)
        val navController = NavControllerProvider.findNavController(this)
        if (acquireId != -1L) {
            navController.navigate(ActionBranchToDetail(acquireId))
        } else {
            navController.navigate(R.id.action_branch_to_qr)
        }
    }
}
