/*
 * Runs the payment breakdown step of the ticket acquisition screen. It wires its buttons to the
 * ticket chosen in the activity-scoped `TicketAcquisitionViewModel`, then renders through
 * observers of that model's count, payable balances, pay check, summary and acquisition result.
 * `showBalanceList` builds one editable row per balance. Each amount edit is written into the
 * model's `paymentAmounts`, then `updateAmounts` republishes the state these observers draw from.
 * Because of this loop, the rows, the summary and the next button stay in step with each edit.
 */
package jp.elrirel.wallet.presentation.view.ticket.acquisition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.adapter.ItemAdapter
import app.click.ActionClickListener
import app.dispatch.CallbackDispatcher
import app.observers.ClickDispatcher
import app.databinding.PaymentBindingBase
import app.model.Balance2
import app.model.balanceId
import app.ticket.acquisition.BalanceDetailObserver
import app.ticket.acquisition.BalanceDetailProgressObserver
import app.ticket.acquisition.TicketBalanceDetailBaseFragment
import app.util.NavControllerProvider
import com.xwray.groupie.GroupieViewHolder
import jp.elrirel.toyamakankou.R
import paymentbalance.PaymentAmountListener
import paymentbalance.PaymentBalanceSpecifyRow

/**
 * 支払い内訳. Lets the user choose how much each balance pays for the ticket, then confirms the
 * acquisition; the same view model as the other steps holds the payment.
 */
class TicketAcquisitionBalanceDetailFragment : TicketBalanceDetailBaseFragment() {

    companion object {
        /**
         * Step number of this fragment, after the detail step (0) and the input step (1).
         */
        const val FRAGMENT_ID = 2
    }

    /**
     * Set in `onCreateView`; reading it before then throws.
     */
    lateinit var binding: PaymentBindingBase

    /**
     * Activity-scoped, so this step reads the same ticket, count and payment as the detail and
     * input steps.
     */
    val viewModel: TicketAcquisitionViewModel by activityViewModels()

    /**
     * The cast throws if the fragment is hosted by any other activity.
     */
    fun getTicketActivity(): TicketAcquisitionActivity = requireActivity() as TicketAcquisitionActivity

    /** Goes back to the input step, as the back-to-input button does. */
    fun handleClick() {
        // Pops this step off the navigation stack, so the input step's state in the shared view
        // model is shown again.
        NavControllerProvider.findNavController(this).navigateUp()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_acquisition_balance_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no chosen ticket, the count and next buttons get no listeners, but the observers
        // below are still registered.
        viewModel.selectedSale?.let { sale ->
            binding.acquisitionNumChangeButton.setOnClickListener { getTicketActivity().showAcquisitionNumDialog(sale) }
            // The next button stays disabled until the chosen amounts can pay.
            binding.btnNext.isEnabled = false
            // The listener is built with the ticket captured now; a later change of `selectedSale`
            // does not reach this button.
            binding.btnNext.setOnClickListener(ActionClickListener(21, this, sale))
        }
        binding.backToInput.setOnClickListener(ClickDispatcher(16, this))
        // Registered against `viewLifecycleOwner`, so these observers are dropped when the view is
        // destroyed, and a recreated view does not stack duplicates.
        viewModel.amountLiveData.observe(viewLifecycleOwner, CallbackDispatcher(26, this))
        viewModel.payable.observe(viewLifecycleOwner, BalanceDetailObserver(this, 0))
        viewModel.canPay.observe(viewLifecycleOwner, BalanceDetailObserver(this, 1))
        viewModel.amountsSummary.observe(viewLifecycleOwner, BalanceDetailProgressObserver(this, 0))
        viewModel.acquiredFlag.observe(viewLifecycleOwner, BalanceDetailProgressObserver(this, 1))
    }

    /**
     * Shows the message in the attention area; nothing in this fragment hides it again.
     */
    fun showMessage(@StringRes messageResId: Int) {
        binding.payAttention.apply {
            text = getString(messageResId)
            visibility = View.VISIBLE
        }
    }

    /** One row per balance; each entered amount is stored for that balance and the state rechecked. */
    fun showBalanceList(balances: List<Balance2>) {
        // A new adapter is attached on every call, replacing the previous rows rather than diffing
        // into them.
        val adapter = ItemAdapter<GroupieViewHolder>()
        binding.balanceDetailList.adapter = adapter
        adapter.update(balances.map { balance ->
            PaymentBalanceSpecifyRow(requireContext(), balance, object : PaymentAmountListener {
                override fun onAmountChanged(newAmount: Long) {
                    // If the payment split has not been set up yet, an edited amount is ignored.
                    viewModel.paymentAmounts?.let {
                        // The amount is stored before `updateAmounts` runs, so the published
                        // summary and `canPay` already include this edit.
                        it.setPayment(balance.balanceId, newAmount)
                        viewModel.updateAmounts()
                    }
                }
            })
        })
    }
}
