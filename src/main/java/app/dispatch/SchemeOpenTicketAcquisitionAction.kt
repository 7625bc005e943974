/*
 * Opens the ticket acquisition screen with the incoming URI as the intent data and marks the
 * transaction type as a deep link ticket acquisition, then finishes the scheme PIN code activity.
 */
package app.dispatch

import android.content.Intent
import android.net.Uri
import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.view.pincode.SchemePincodeActivity
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionActivity

/**
 * SchemePinCodeActivityで使用される処理
 */
class SchemeOpenTicketAcquisitionAction(private val activity: SchemePincodeActivity, private val uri: Uri): () -> Unit {
    override fun invoke() {
        val type = TransactionType.DEEPLINK_TICKET_ACQUISITION
        activity.startActivity(Intent(activity, TicketAcquisitionActivity::class.java).apply {
            data = uri
            // The extra key is a literal string, so it must match the key the ticket acquisition
            // screen reads.
            putExtra("EXTRA_TRANSACTION_TYPE_TAG", type)
        })
        activity.finish()
    }
}
