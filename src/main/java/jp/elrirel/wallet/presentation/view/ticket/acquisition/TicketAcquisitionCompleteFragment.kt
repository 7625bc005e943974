/*
 * Shows the completion step of a ticket purchase. It reads the chosen ticket, its unit price and
 * the count from the shared view model, and fills the summary texts once when the view is created.
 * It then hides the activity's purchase button and wires two exits back to the ticket list. After
 * that, only the acquisition result observer reacts to later changes.
 */
package jp.elrirel.wallet.presentation.view.ticket.acquisition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.ListScreenBinding2
import app.dispatch.CallbackDispatcher
import app.format.AmountFormatter
import app.handlers.ClickRouter
import app.ticket.acquisition.TicketCompleteBaseFragment
import jp.elrirel.toyamakankou.R

/**
 * 購入完了. Shows the acquired ticket; its buttons return to the ticket list, either to the tickets
 * on sale or to the held tickets.
 */
class TicketAcquisitionCompleteFragment : TicketCompleteBaseFragment() {

    companion object {
        /**
         * Fixed default index used by this completion step.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * The cast throws if the fragment is hosted by any other activity.
     */
    fun getHostActivity(): TicketAcquisitionActivity = requireActivity() as TicketAcquisitionActivity

    fun getTicketAcquisitionActivity(): TicketAcquisitionActivity = getHostActivity()

    lateinit var binding: ListScreenBinding2

    /**
     * Activity-scoped, so the ticket and count chosen in the earlier steps are still here.
     */
    private val viewModel: TicketAcquisitionViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_acquisition_complete, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as TicketAcquisitionActivity
        // The layout's item is bound only when a ticket was chosen.
        viewModel.selectedSale?.let { binding.setItem(it) }
        // the price of a set, the count bought and their total, as the input step showed them
        val count = viewModel.acquisitionNum.value ?: 0L
        binding.dateText.text = AmountFormatter.formatAmount(viewModel.unitPrice)
        binding.titleText.text = count.toString()
        binding.descText.text = AmountFormatter.formatPoints(viewModel.unitPrice * count)
        // The completion step has no purchase action, so the floating button is hidden.
        activity.hideAcquisitionFab()
        // the purchase's sound and completion animation, over the screen the home button leaves
        viewModel.acquiredFlag.observe(viewLifecycleOwner, CallbackDispatcher(27, this))
        binding.primaryButton.setOnClickListener(ClickRouter(24, this))
        // Unlike the primary button, this one closes the activity directly through the host.
        binding.secondaryButton.setOnClickListener { activity.finishWithTabOne() }
    }
}
