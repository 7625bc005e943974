/*
 * Holds the inflated count-input layout for the ticket use dialog and its optional maximum.
 * TicketUseCountListener reads maxCount as the count changes and calls resetAndEnableConfirm when
 * the count is valid.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.InputFieldBinding2 as DialogCouponAcquisitionNumBinding
import jp.elrirel.toyamakankou.R
import app.util.enable
import app.view.clearErrorState

class TicketUseDialog(val context: Context) {

    val binding: DialogCouponAcquisitionNumBinding

    /**
     * Null means no maximum; any positive count is then accepted.
     */
    var maxCount: Long? = null

    var onCountChanged: ((Long) -> Unit)? = null

    var quantity: Long = 1

    init {
        // Throws IllegalStateException when the context provides no LayoutInflater.
        val inflater = ContextCompat.getSystemService(context, LayoutInflater::class.java)
            ?: throw IllegalStateException("チケット選択ダイアログの生成でエラーが発生しました。")
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_coupon_acquisition_num, null, false)
    }

    companion object {
        fun resetAndEnableConfirm(
            dialog: TicketUseDialog,
            alertDialog: AlertDialog
        ) {
            // Clears the message and the field's error look before enabling confirm; the alert
            // dialog must already be shown for getButton to return its button.
            dialog.binding.inputLayout.error = null
            dialog.binding.num.clearErrorState()
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).enable()
        }
    }
}
