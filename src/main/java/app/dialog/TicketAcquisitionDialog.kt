/*
 * Holds the inflated quantity-input layout for the ticket acquisition dialog, along with the
 * limit, ticket and quantity that go with it. CouponNumChangeListener reads maxNum and ticketInfo
 * as the count changes and calls resetAndEnableConfirm when the count is valid, so that method is
 * the shared way back to a clean, confirmable state.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.InputFieldBinding2 as DialogCouponAcquisitionNumBinding
import jp.elrirel.toyamakankou.R
import app.model.Ticket
import app.util.enable
import app.view.clearErrorState
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionActivity

class TicketAcquisitionDialog(context: TicketAcquisitionActivity) {

    @JvmField
    val context: Context = context

    @JvmField
    val binding: DialogCouponAcquisitionNumBinding

    var ticketInfo: Ticket.Sale? = null

    /**
     * Null means no upper limit; the listener then accepts any positive count.
     */
    var maxNum: Long? = null

    var quantity: Long = 1

    @JvmField
    var onCountChanged: ((Long) -> Unit)? = null

    init {
        // Throws IllegalStateException when the context provides no LayoutInflater.
        val inflater = ContextCompat.getSystemService(context, LayoutInflater::class.java)
            ?: throw IllegalStateException("チケット購入ダイアログの生成でエラーが発生しました。")
        // Inflated with no parent, so the view is attached nowhere until a caller places it.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_coupon_acquisition_num, null, false)
    }

    companion object {
        fun resetAndEnableConfirm(
            dialog: TicketAcquisitionDialog,
            alertDialog: AlertDialog
        ) {
            // Clears both the layout's message and the field's error look before enabling confirm;
            // the alert dialog must already be shown, since getButton has no button before then.
            dialog.binding.inputLayout.error = null
            dialog.binding.num.clearErrorState()
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).enable()
        }
    }
}
