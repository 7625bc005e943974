/*
 * Callback that moves from the hold-ticket detail screen to the QR screen, storing the shown
 * ticket's acquireId on the view model before it navigates.
 */
package app.ticket.hold

import app.common.KeyUtils
import app.util.NavControllerProvider
import app.model.Ticket
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.ticket.hold.HoldTicketDetailFragment
import jp.elrirel.wallet.presentation.view.ticket.hold.HoldTicketViewModel
import kotlin.jvm.internal.Lambda

class DetailToQrNavigation(
    private val fragment: HoldTicketDetailFragment,
    private val detail: Ticket.Hold,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        (fragment.viewModelLazy.value as HoldTicketViewModel).selectedAcquireId = this.detail.acquireId

        // The action gets empty arguments, so the chosen ticket travels only through
        // selectedAcquireId, which the QR scan flow reads to preselect a ticket.
        KeyUtils.navigateWithEmptyArgs(
            NavControllerProvider.findNavController(this.fragment),
            R.id.action_detail_to_qr
        )
    }
}
