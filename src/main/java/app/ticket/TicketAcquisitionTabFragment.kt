/*
 * Dialog fragment for the ticket acquisition tab, showing sale tickets with chips that filter them
 * by price. On view creation it fetches the tickets, but only while contextWrapper is null. A chip
 * check replaces the price half of the view model's sortFilter pair, and TicketListResultHandler
 * replaces the status half. Both the view model and the activity are shared with TicketActivity.
 * Each sale ticket is drawn through a TicketRowItem.
 */
package app.ticket

import app.click.ActionClickListener
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.databinding.ChipListBinding
import app.databinding.MemberCardBinding
import app.model.Ticket
import app.ui.callback.DispatchCallback
import item.ComponentItem
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.ticket.TicketActivity
import jp.elrirel.wallet.presentation.view.ticket.TicketViewModel

class TicketAcquisitionTabFragment : ComponentDialogFragment() {

    companion object {
        const val defaultFlag = 0
    }

    val ticketActivity: TicketActivity get() = activityDelegate.value
    /**
     * The cast is lazy and happens on first use, so this fragment must be hosted by TicketActivity
     * or it throws ClassCastException.
     */
    private val activityDelegate = lazy { requireActivity() as TicketActivity }

    val viewModel: TicketViewModel get() = viewModelDelegate.value
    /**
     * The view model is scoped to the activity, so the filters and lists stay in place when this
     * tab is recreated.
     */
    private val viewModelDelegate = activityViewModels<TicketViewModel>()

    lateinit var binding: ChipListBinding
    /**
     * While this is null, opening the view or changing a chip starts a fetch.
     * TicketListResultHandler sets it back to null.
     */
    var contextWrapper: Parcelable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        return DataBindingUtil.inflate<ChipListBinding>(inflater, R.layout.fragment_ticket_acquisition_tab, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (contextWrapper == null) {
            ticketActivity.showLoading()
            viewModel.loadAllTickets()
        }

        // UIイベントの応答
        binding.chipGroup.check(
            when (viewModel.sortFilter.second.ordinal) {
                0 -> R.id.filter_all_chip
                1 -> R.id.filter_paid_chip
                2 -> R.id.filter_free_chip
                else -> throw NoWhenBranchMatchedException()
            }
        )
        // The checked chip sets the price filter, and tickets are fetched again in it while no
        // state is kept (contextWrapper unset), as on creation.
        binding.chipGroup.setOnCheckedChangeListener { _, checkedId ->
            ticketActivity.showLoading()
            // The pair keeps the status in first and the price filter in second. Only the price
            // filter is replaced here, and any other chip id maps to ALL.
            viewModel.sortFilter = viewModel.sortFilter.first to when (checkedId) {
                R.id.filter_paid_chip -> TicketViewModel.PriceFilter.PAID
                R.id.filter_free_chip -> TicketViewModel.PriceFilter.FREE
                else -> TicketViewModel.PriceFilter.ALL
            }
            if (contextWrapper == null) {
                viewModel.loadAllTickets()
            }
        }
        binding.fab.setOnClickListener {
            // Opens the conditions sheet under the tag "conditions".
            CBottomSheetDialogFragment.show(
                TicketConditionsDialogFragment(),
                parentFragmentManager,
                "conditions"
            )
        }

        // データバインディング
        viewModel.selectedStatus.observe(viewLifecycleOwner, Observer(TicketListResultHandler(this)))
        viewModel.saleTickets.observe(viewLifecycleOwner, DispatchCallback(12, this))
    }

    override fun onResume() {
        super.onResume()
        // Hides the activity's fab and title each time this tab resumes. Nothing here shows them
        // again.
        ticketActivity.binding.fab.visibility = View.GONE
        ticketActivity.binding.title.visibility = View.GONE
    }

    /**
     * Binds one sale ticket summary to a row_sale_ticket row.
     */
    inner class TicketRowItem(val ticket: Ticket.SaleSummary) : ComponentItem() {
        override val layoutRes get() = R.layout.row_sale_ticket
        override fun bind(viewBinding: ViewDataBinding, position: Int) {
            // The cast throws if the inflated row binding is not a MemberCardBinding.
            viewBinding as MemberCardBinding
            viewBinding.member = ticket
            viewBinding.numberText.text = ticket.priceLabel(requireContext())
            // A null expireAt shows the no-expiry string instead of a formatted date.
            viewBinding.pointsText.text =
                ticket.expireAt
                    ?.let { Ticket.DATE_UNTIL_FORMATTER.format(it) }
                    ?: getString(R.string.ticket_no_expire_date)

            viewBinding.cardView.setOnClickListener(ActionClickListener(20, this@TicketAcquisitionTabFragment, this))
        }
    }
}
