/*
 * Lists the tickets usable at the merchant read earlier and lets the user choose how many of each
 * to use. The activity-scoped HoldTicketViewModel supplies the merchant header and the usable
 * list, and each list emission rebuilds one HoldItem per summary. A chosen count goes through
 * TicketUseCountCallback into the view model and back onto the row. The host activity's floating
 * button starts the confirmation. A failed use closes the activity's loading dialog and shows the
 * error.
 */
package jp.elrirel.wallet.presentation.view.ticket.hold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.click.ActionClickListener
import app.databinding.CouponCardBinding
import app.databinding.TicketsBinding
import app.dialog.DispatchClickListener
import app.dialog.ErrorDialog
import app.model.Ticket
import app.startup.ScreenEventDispatcher
import app.ticket.hold.ConfirmMessageLambda
import app.ticket.hold.UseTicketByMerchantFragmentBase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.databinding.BindableItem
import jp.elrirel.toyamakankou.R

/**
 * 回数券利用: the tickets usable at the read merchant. A row's select button selects it (or asks
 * for a count), tapping the row opens the ticket's detail, and the host's button confirms the use.
 */
class UseTicketByMerchantFragment : UseTicketByMerchantFragmentBase() {

    /**
     * Set in onCreateView. HoldItem.setSelectedCount reaches the list through it, so that method
     * must not run before the view exists.
     */
    lateinit var binding: TicketsBinding

    /**
     * Activity-scoped, so the QR and completion screens of the same HoldTicketActivity share this
     * instance and its selection.
     */
    private val viewModelLazy = activityViewModels<HoldTicketViewModel>()

    val viewModel: HoldTicketViewModel get() = viewModelLazy.value

    /**
     * Requires the host to be HoldTicketActivity; any other host makes the cast throw.
     */
    val holdActivity: HoldTicketActivity get() = requireActivity() as HoldTicketActivity

    private val adapter = GroupAdapter<com.xwray.groupie.GroupieViewHolder>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_use_ticket_by_merchant, container, false)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.merchant.observe(viewLifecycleOwner) { merchant -> binding.setItem(merchant) }
        // A null list is shown as empty, and every emission replaces all rows with new HoldItems.
        viewModel.usableTickets.observe(viewLifecycleOwner) { tickets ->
            adapter.update(tickets.orEmpty().map { HoldItem(this, it) })
        }
        viewModel.isTicketUsed.observe(viewLifecycleOwner, Observer(ScreenEventDispatcher(10, this)::onChanged))
        // The use attempt has ended, so the loading dialog the activity shows is closed before the
        // error dialog is built.
        viewModel.useTicketError.observe(viewLifecycleOwner) { error ->
            holdActivity.loadingDialogLazy.value.dismiss()
            val builder = ErrorDialog.ErrorDialogBuilder(requireActivity())
            builder.setErrorMessage(error)
            builder.show()
        }
        // The floating button belongs to the activity and is shared by its screens: this screen
        // shows it and the completion screen hides it again.
        val useButton = holdActivity.binding.fabButton
        useButton.visibility = View.VISIBLE
        useButton.setOnClickListener { ConfirmMessageLambda(this).invoke() }
    }

    /** A ticket row's detail target. */
    class Row(@JvmField val ticket: Ticket.HoldSummary) {
        companion object {
            @JvmField
            val viewType = R.layout.row_hold_ticket_for_select
        }
    }

    /** One usable ticket; [count] is how many of it can be used. */
    class HoldItem(
        @JvmField val fragment: UseTicketByMerchantFragment,
        @JvmField val holdSummary: Ticket.HoldSummary
    ) : BindableItem<CouponCardBinding>() {

        @JvmField
        val count: Long = holdSummary.usableCount

        override fun getLayout(): Int = R.layout.row_hold_ticket_for_select

        override fun bind(viewBinding: CouponCardBinding, position: Int) {
            viewBinding.setCampaignItem(holdSummary)
            // The select button picks the ticket (or asks for a count); the card opens its detail.
            viewBinding.button.setOnClickListener(ActionClickListener(24, fragment, this))
            viewBinding.card.setOnClickListener(DispatchClickListener(17, fragment, Row(holdSummary)))
        }

        /**
         * Writes the count onto the summary and redraws the whole list, because the adapter is
         * told that all of its data changed rather than one position.
         */
        fun setSelectedCount(selectedCount: Long) {
            holdSummary.selectedCount = selectedCount
            fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }
}
