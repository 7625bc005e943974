/*
 * Shows one held ticket in the hold ticket flow. It reads the acquisition id from the arguments
 * and starts a lookup in the shared view model's scope. On each delivered detail, a single
 * observer renders the screen, wires the history and merchant buttons to that ticket, and, when
 * the arguments allow use, turns on the activity's floating use button. Because the detail arrives
 * as a single event, the wiring happens once per lookup.
 */
package jp.elrirel.wallet.presentation.view.ticket.hold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.click.ActionClickListener
import app.databinding.DetailBinding3
import app.observers.ClickDispatcher
import app.startup.ScreenEventDispatcher
import app.ticket.hold.DetailToQrNavigation
import app.ticket.hold.HoldTicketDetailFragmentArgs
import app.ticket.hold.HoldTicketDetailFragmentBase
import app.ticket.hold.findUsableTicketDetail
import jp.elrirel.toyamakankou.R
import kotlinx.coroutines.launch

/**
 * 保有チケット詳細. Shows one held ticket, looked up by the acquisition id of its arguments; its
 * buttons open the use history and the usable merchants, and the screen's button starts using it.
 */
class HoldTicketDetailFragment : HoldTicketDetailFragmentBase() {

    lateinit var binding: DetailBinding3

    /**
     * Activity-scoped, so the detail found here is the one the QR and use steps see.
     */
    @JvmField
    val viewModelLazy = activityViewModels<HoldTicketViewModel>()

    /**
     * The cast throws if the fragment is hosted by any other activity; `holdActivity` returns the
     * same value.
     */
    fun requireHostActivity(): HoldTicketActivity = requireActivity() as HoldTicketActivity

    /** The host activity, under the name the detail renderer reads it by. */
    val holdActivity: HoldTicketActivity get() = requireHostActivity()

    /** The screen's arguments (which ticket, and whether it may be used from here). */
    @JvmField
    val stateLazy = lazy { HoldTicketDetailFragmentArgs.fromBundle(requireArguments()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hold_ticket_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = HoldTicketDetailFragmentArgs.fromBundle(requireArguments())
        val viewModel = viewModelLazy.value
        // One dispatcher is built per view, and every delivered detail goes through it.
        val render = ScreenEventDispatcher(7, this)
        // The detail arrives once per lookup, so one observer both fills the screen and wires the
        // buttons for that ticket.
        viewModel.ticketDetail.observe(viewLifecycleOwner) { hold ->
            render.onChanged(hold)
            // The history button's listener captures this ticket, so each new detail replaces it.
            binding.leftButton.setOnClickListener(ActionClickListener(23, hold, this))
            binding.rightButton.setOnClickListener(ClickDispatcher(17, this))
            // When use is not allowed here, the use button is left as the activity last set it.
            if (args.visibleUse) {
                val useButton = requireHostActivity().binding.fabButton
                useButton.visibility = View.VISIBLE
                useButton.setOnClickListener { DetailToQrNavigation(this, hold).invoke() }
            }
        }
        // Runs in the view model's scope, so a lookup still in flight survives the view and
        // delivers to the next one.
        viewModel.launch { findUsableTicketDetail(viewModel, args.acquireId) }
    }
}
