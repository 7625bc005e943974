/*
 * Back action for the ticket QR screen that forwards to the host activity's onBackPressed when
 * invoked.
 */
package app.ticket.hold

import jp.elrirel.wallet.presentation.view.ticket.hold.UseTicketQrFragment
import kotlin.jvm.internal.Lambda

class UseTicketQrBackAction(private val fragment: UseTicketQrFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.hostActivity.onBackPressed()
    }
}
