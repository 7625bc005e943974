/*
 * Runs the payment input step of ticket acquisition. It hides the detail step's button, then
 * observes the shared view model's daily limit result, point setting, acquisition result, wallet
 * and ticket pair, count and pay check. Together these observers prepare and draw the payment. The
 * point toggle writes back through its listener. The order of the view model's events drives this
 * step: the daily limit result first, then the pair that sets up the amounts.
 */
package jp.elrirel.wallet.presentation.view.ticket.acquisition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.GroupedListBinding
import app.ticket.acquisition.InputBalanceObserver
import app.ticket.acquisition.InputObserver
import app.ticket.acquisition.TicketInputBaseFragment
import app.listeners2.ToggleCheckedListener
import jp.elrirel.toyamakankou.R

/**
 * 購入入力. The payment step of the acquisition screen: the balances that pay for the ticket, the
 * point setting and the chosen count.
 */
class TicketAcquisitionInputFragment : TicketInputBaseFragment() {

    companion object {
        /**
         * Step number of this fragment, between the detail step (0) and the balance detail step
         * (2).
         */
        const val FRAGMENT_ID = 1
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: GroupedListBinding

    /**
     * Activity-scoped, so the payment split built here is the one the balance detail step edits.
     */
    val viewModel: TicketAcquisitionViewModel by activityViewModels()

    fun viewModel(): TicketAcquisitionViewModel = viewModel

    /**
     * The cast throws if the fragment is hosted by any other activity.
     */
    fun getTicketActivity(): TicketAcquisitionActivity = requireActivity() as TicketAcquisitionActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_acquisition_input, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // the detail step's purchase button is not this step's
        getTicketActivity().hideAcquisitionFab()
        // The daily limit result decides whether the payment is prepared; the wallet and ticket
        // pair then fills the screen.
        viewModel.reachDayLimitLiveData.observe(viewLifecycleOwner, InputObserver(this, 0))
        // These three are rendered by the same observer class, told apart by the second argument.
        viewModel.pointUsage.observe(viewLifecycleOwner, InputObserver(this, 1))
        viewModel.acquiredFlag.observe(viewLifecycleOwner, InputObserver(this, 2))
        // `purchaseTarget` calls `updateAmounts` after notifying its observers, so the observer
        // here sets up the amounts before they are published.
        viewModel.purchaseTarget.observe(viewLifecycleOwner, InputBalanceObserver(this, 0))
        viewModel.amountLiveData.observe(viewLifecycleOwner, InputBalanceObserver(this, 1))
        // the next button goes on once the chosen count's amounts can pay
        viewModel.canPay.observe(viewLifecycleOwner) { binding.secondButton.isEnabled = it }
        // The toggle reports to a listener built around this fragment, not to the view model
        // directly.
        binding.toggle.setOnCheckedChangeListener(ToggleCheckedListener(4, this))
    }
}
