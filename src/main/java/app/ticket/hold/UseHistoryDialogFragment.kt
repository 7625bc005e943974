/*
 * Shows a bottom sheet listing a ticket's use history, fetched for the ticket code passed in the
 * arguments. The fetch result or error is written to the activity-scoped view model. The sheet
 * reacts to that model through observers: a close event dismisses it, the history list goes to a
 * ScreenEventDispatcher, and a showErrorDialog event opens an error dialog. HistoryItem binds one
 * history entry into a row.
 */
package app.ticket.hold

import app.merchant.search.ScreenClickListener
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.databinding.GuidedListBinding as BottomSheetTicketUseHistoryBinding
import app.databinding.UsedHistoryItemBinding as RowTicketUseHistoryBinding
import app.dialog.ErrorDialog
import app.repository.getUseHistories
import app.startup.ScreenEventDispatcher
import app.model.Result2
import app.model.TicketUseHistory
import com.xwray.groupie.databinding.BindableItem
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.ticket.hold.HoldTicketViewModel
import kotlinx.coroutines.launch
import org.threeten.bp.format.DateTimeFormatter

/**
 * 回数券の利用履歴を表示するボトムシート
 */
class UseHistoryDialogFragment : BottomSheetDialogHiltBase() {

    companion object {
        /**
         * Formats dates as year/month/day with 24-hour hours and minutes, and is shared by every
         * HistoryItem.
         */
        @JvmField
        val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")
    }

    /**
     * Activity-scoped, so its values are shared with the activity and outlive this sheet.
     */
    val viewModel: HoldTicketViewModel by activityViewModels()

    lateinit var binding: BottomSheetTicketUseHistoryBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Throws when the fragment has no activity, since the inflater comes from it.
        val inflater = activity?.let { ContextCompat.getSystemService(it, LayoutInflater::class.java) }
            ?: throw Exception("LayoutInflaterの取得に失敗")
        binding = BottomSheetTicketUseHistoryBinding.inflate(inflater)
        dialog.setContentView(binding.root)

        // 利用履歴を取得し、結果または失敗をViewModelへ反映する
        arguments?.getString("EXTRA_TICKET_CODE_TAG")?.let { tag ->
            viewModel.launch {
                val result = viewModel.ticketUseCase.ticketRepository.getUseHistories(tag)
                if (result is Result2.Success) {
                    viewModel.useHistoryList.value = result.value
                } else if (result is Result2.Failure) {
                    viewModel.useHistoryError.value = result.error
                }
            }
        }
        binding.closeButton.setOnClickListener(ScreenClickListener(28, this))
        // These observers use this fragment as lifecycle owner, so they are removed when it is
        // destroyed.
        viewModel.close.observe(this, Observer {
            this.dismiss()
        })
        viewModel.useHistoryList.observe(this, ScreenEventDispatcher(9, this))
        viewModel.showErrorDialog.observe(this, Observer {
            this.showErrorDialog()
        })
        return dialog
    }

    /** Shows the error of the failed history lookup. */
    private fun showErrorDialog() {
        val builder = ErrorDialog.ErrorDialogBuilder(requireActivity())
        // If no error value is set, the dialog is shown without an error message being applied.
        viewModel.useHistoryError.value?.let { builder.setErrorMessage(it) }
        builder.show()
    }

    /**
     * 利用実績を表示するアイテムクラス
     */
    inner class HistoryItem(private val history: TicketUseHistory) : BindableItem<RowTicketUseHistoryBinding>() {
        override fun getLayout(): Int {
            return R.layout.row_ticket_use_history
        }

        override fun bind(viewBinding: RowTicketUseHistoryBinding, position: Int) {
            // The count and the date go through string resources, and the date is formatted with
            // DATE_FORMATTER.
            viewBinding.labelText.text = getString(R.string.ticket_use_history_count_label, history.count)
            viewBinding.valueText.text = history.merchantName
            viewBinding.hintText.text = getString(R.string.ticket_use_history_used_date_label, DATE_FORMATTER.format(history.usedDate))
        }
    }
}
