/*
 * Shows the held-ticket tab of the ticket screen and shares TicketViewModel with its host
 * activity. When the view is created, it starts loading held tickets unless saved state exists,
 * then hooks up the checkbox listener and the list observer, both of which get this fragment. On
 * resume it shows the host's floating button, which launches the hold-ticket screen. It also shows
 * the host's title when the loaded list is empty. TicketRowAdapter binds one held-ticket summary
 * to a card row.
 */
package app.ticket

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.listeners2.ActionCheckedListener
import app.databinding.AbstractCardListBinding
import app.databinding.CheckableListBinding
import app.dialog.DispatchClickListener
import app.model.Ticket
import app.observers.TicketListObserver
import com.xwray.groupie.databinding.BindableItem
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.ticket.TicketActivity
import jp.elrirel.wallet.presentation.view.ticket.TicketViewModel
import jp.elrirel.wallet.presentation.view.ticket.hold.HoldTicketActivity
import app.ticket.ComponentFragment as CallbackFragment

class HoldTicketFragment : CallbackFragment() {

    private val viewModel: TicketViewModel by activityViewModels()

    /** The view model behind the list, for the checkbox listener. */
    val ticketViewModel: TicketViewModel
        get() = viewModel

    companion object {
        const val defaultFlag = 0
    }

    /**
     * Resolved on first use, so the host must already be attached; a host that isn't
     * TicketActivity throws ClassCastException.
     */
    private val ticketActivityLazy: Lazy<TicketActivity> = lazy { requireActivity() as TicketActivity }
    val ticketActivity: TicketActivity
        get() = ticketActivityLazy.value

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CheckableListBinding
    /**
     * When non-null, onViewCreated skips the loading indicator and the reload.
     */
    @JvmField var savedState: Parcelable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hold_ticket_tab, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        ticketActivity.binding.fab.visibility = View.VISIBLE
        // Replaces the host button's previous listener each time this tab resumes.
        ticketActivity.binding.fab.setOnClickListener {
            ticketActivity.buyTicketLauncher.launch(
                Intent(ticketActivity, HoldTicketActivity::class.java).apply {
                    putExtra("EXTRA_ACQUIRE_ID", -1L)
                }
            )
        }

        // Only a loaded, empty list changes the title. A null value (not loaded yet) or a
        // non-empty list leaves its visibility as it was.
        viewModel.holdTickets.value?.let {
            if (it.isEmpty()) {
                ticketActivity.binding.title.visibility = View.VISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedState == null) {
            ticketActivity.showLoading()
            viewModel.loadAllHoldTicket()
        }

        binding.checkBox.setOnCheckedChangeListener(ActionCheckedListener(3, this))
        viewModel.holdTickets.observe(viewLifecycleOwner, TicketListObserver(11, this))
    }

    inner class TicketRowAdapter(val ticket: Ticket.HoldSummary) : BindableItem<AbstractCardListBinding>() {

        override fun getLayout(): Int = R.layout.row_hold_ticket

        override fun bind(viewBinding: AbstractCardListBinding, position: Int) {
            viewBinding.apply {
                viewModel = ticket
                subtitleLabel.text = getString(R.string.ticket_hold_count_label, ticket.usableCount)
                // A null expireAt shows the no-expiry text instead of a formatted date.
                titleLabel.text = ticket.expireAt?.let { Ticket.DATE_UNTIL_FORMATTER.format(it) } ?: getString(R.string.ticket_no_expire_date)

                // A null or empty use condition hides the label; otherwise it shows the condition
                // in its formatted string.
                if (ticket.useCondition.isNullOrEmpty()) {
                    dateLabel.visibility = View.GONE
                } else {
                    dateLabel.visibility = View.VISIBLE
                    dateLabel.text = getString(R.string.ticket_hold_use_condition_label, ticket.useCondition)
                }

                // The icon appears only while the ticket can't be selected now.
                icon.visibility = if (ticket.isSelectableNow) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // Rebinding sets a new listener, replacing any left on a recycled row.
                card.setOnClickListener(DispatchClickListener(16, this@HoldTicketFragment, this@TicketRowAdapter))
            }
        }
    }

}
