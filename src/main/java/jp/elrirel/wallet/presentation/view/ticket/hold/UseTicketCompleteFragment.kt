/*
 * Ends a ticket use: it hides the activity's floating button, shows when the use stops being valid
 * and lists the used tickets with their counts. The list and the total are read once from the
 * shared HoldTicketViewModel when the view is created. The time-out, by contrast, is observed and
 * can change afterwards. The two buttons leave the screen through listeners built with this
 * fragment.
 */
package jp.elrirel.wallet.presentation.view.ticket.hold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.databinding.ViewDataBinding
import app.databinding.BalanceCardBinding
import app.databinding.TicketListBinding
import app.model.Ticket
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.databinding.BindableItem
import app.merchant.search.ScreenClickListener
import app.observers.ClickDispatcher
import jp.elrirel.toyamakankou.R
import org.threeten.bp.format.DateTimeFormatter

/**
 * 回数券利用完了: shows until when the use is valid; its buttons go back to the held tickets or
 * home.
 */
class UseTicketCompleteFragment : app.ticket.hold.UseTicketCompleteFragmentBase() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: TicketListBinding

    private val viewModelLazy = activityViewModels<HoldTicketViewModel>()

    @JvmField
    val holdTicketActivity = lazy { requireActivity() as HoldTicketActivity }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_use_ticket_complete, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        holdTicketActivity.value.binding.fabButton.visibility = View.GONE
        // A null time-out leaves the subtitle empty; otherwise the pattern gives year/month/day
        // followed by 24-hour time.
        viewModelLazy.value.ticketTimeOut.observe(viewLifecycleOwner) { timeOut ->
            binding.subtitleView.text = timeOut?.let { DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm").format(it) }
        }
        // the tickets used and how many of each
        val used = viewModelLazy.value.getSelectedTickets().orEmpty()
        // The title adds up the counts, not the tickets: summaries with selected counts 2 and 3
        // give 5, and an empty selection gives 0.
        binding.titleView.text = getString(R.string.ticket_use_history_count_label, used.sumOf { it.selectedCount })
        binding.listView.adapter = GroupAdapter<GroupieViewHolder>().apply { update(used.map { UsedTicketItem(it) }) }
        binding.leftButton.setOnClickListener(ScreenClickListener(29, this))
        binding.rightButton.setOnClickListener(ClickDispatcher(19, this))
    }

    /** A used ticket: its name and image, the count used and its code. */
    class UsedTicketItem(val ticket: Ticket.HoldSummary) : BindableItem<ViewDataBinding>() {
        override fun getLayout(): Int = R.layout.row_used_ticket

        override fun bind(viewBinding: ViewDataBinding, position: Int) {
            // The row layout must bind to BalanceCardBinding; any other binding makes this cast
            // throw.
            val binding = viewBinding as BalanceCardBinding
            binding.setViewModel(ticket)
            // Shows the count used of this ticket alone, with the same label that the title uses
            // for the total.
            binding.captionText.text = binding.root.context.getString(R.string.ticket_use_history_count_label, ticket.selectedCount)
            binding.valueText.text = ticket.code
        }
    }
}
