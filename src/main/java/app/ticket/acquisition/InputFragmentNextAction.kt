/*
 * Callback for the input fragment's next step. It clears the view model's input first, then
 * navigates up from the fragment's navigation controller.
 */
package app.ticket.acquisition

import app.util.NavControllerProvider as b_2
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionInputFragment

internal class InputFragmentNextAction(
    private val fragment: TicketAcquisitionInputFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel().resetInput()
        b_2.findNavController(fragment).navigateUp()
    }
}
