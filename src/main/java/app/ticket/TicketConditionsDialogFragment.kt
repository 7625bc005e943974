/*
 * Inflates the sort and filter sheet, checks the chips matching the view model's current
 * sortFilter, and on confirm reads the checked chips back into enum values.
 */
package app.ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.chip.ChipGroup
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.ticket.TicketViewModel

/**
 * Bottom sheet of the sale list conditions: the sort order and the price filter. Confirming stores
 * the filter and posts the order, which makes the list sort again.
 */
class TicketConditionsDialogFragment : CBottomSheetDialogFragment() {

    /**
     * Activity-scoped, so shared with the ticket screens behind the sheet.
     */
    private val viewModel: TicketViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_ticket_acquisition_list_sort, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sortGroup = view.findViewById<ChipGroup>(R.id.sort_chip_group)!!
        val filterGroup = view.findViewById<ChipGroup>(R.id.filter_chip_group)!!
        // sortFilter is a pair: the sort order as a TicketStatus first, the price filter second.
        val (status, filter) = viewModel.sortFilter
        sortGroup.check(
            when (status) {
                // As a when expression it must cover every TicketStatus, so a new constant needs a
                // chip here.
                TicketViewModel.TicketStatus.SELL_END -> R.id.sort_sell_end_chip
                TicketViewModel.TicketStatus.NEW -> R.id.sort_sell_start_chip
            }
        )
        filterGroup.check(
            when (filter) {
                TicketViewModel.PriceFilter.ALL -> R.id.filter_all_chip
                TicketViewModel.PriceFilter.PAID -> R.id.filter_paid_chip
                TicketViewModel.PriceFilter.FREE -> R.id.filter_free_chip
            }
        )
        view.findViewById<View>(R.id.btn_close)!!.setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.btn_confirm)!!.setOnClickListener {
            // No checked chip (-1) or any unknown id falls to SELL_END, the default order.
            val selectedStatus = when (sortGroup.checkedChipId) {
                R.id.sort_sell_start_chip -> TicketViewModel.TicketStatus.NEW
                else -> TicketViewModel.TicketStatus.SELL_END
            }
            // Likewise, an unchecked filter group means ALL.
            val selectedFilter = when (filterGroup.checkedChipId) {
                R.id.filter_paid_chip -> TicketViewModel.PriceFilter.PAID
                R.id.filter_free_chip -> TicketViewModel.PriceFilter.FREE
                else -> TicketViewModel.PriceFilter.ALL
            }
            // Only the filter is replaced; the pair's first item keeps the old order, and the
            // chosen order goes to selectedStatus instead.
            viewModel.sortFilter = viewModel.sortFilter.first to selectedFilter
            // Written after sortFilter, so whatever reacts to selectedStatus already finds the new
            // filter.
            viewModel.selectedStatus.value = selectedStatus
            dismiss()
        }
    }
}
