/*
 * Builds a single-choice sort dialog on ticketActivity, with selectedSortIndex checked when it
 * opens. ticketActivity must be set before the dialog is created, or onCreateDialog throws
 * IllegalStateException. Item clicks and the OK button are handled by listener objects that are
 * given this fragment.
 */
package app.ticket.acquisition

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.dialog.ClickHandler
import app.dialog.SoftInputClickListener
import app.ticket.acquisition.TicketDialogBaseFragment as BaseFragment
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.ticket.TicketActivity
import jp.elrirel.wallet.presentation.view.ticket.TicketViewModel

class TicketSortDialogFragment() : BaseFragment() {

    var ticketActivity: TicketActivity? = null
    @JvmField
    var onSortSelected: ((sort: TicketViewModel.TicketStatus) -> Unit)? = null
    @JvmField
    var selectedSortIndex = DEFAULT_SORT

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialog = ticketActivity?.let {
            val builder = AlertDialog.Builder(it)
            builder.apply {
                setTitle(R.string.ticket_acquisition_list_sort_label)
                // The list position becomes the sort index; OK takes the status whose code it is,
                // so the array order must match.
                setSingleChoiceItems(R.array.ticket_acquisition_sort_list, selectedSortIndex, SoftInputClickListener(5, this@TicketSortDialogFragment))
                setPositiveButton(R.string.dialog_ok, ClickHandler(3, this@TicketSortDialogFragment))
            }
            builder.create()
        }
        return alertDialog ?: throw IllegalStateException("Activity cannot be null")
    }

    companion object{
        /**
         * Index 0, the first item in the sort list array.
         */
        const val DEFAULT_SORT = 0
    }
}
