/*
 * Builds the step where the user sets how much of each balance pays the bill. It reads the
 * balances from the shared view model's payabilityCheck and shows one row per balance in a Groupie
 * list. Each row gets its own listener bound to that balance. It then observes points and payable
 * to update the screen. The primary button goes back with a confirmation, and the secondary button
 * moves on to the confirm step. showError puts a message in the label.
 */
package jp.elrirel.wallet.presentation.view.payment.utilitybills

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.PaymentFormBinding3
import app.merchant.search.MultiObserver
import app.observers.ClickDispatcher
import app.observers.ObserverDispatcher
import app.payment.utilitybills.BalanceDetailFragmentBase
import app.payment.utilitybills.PointAmountListener
import app.util.NavControllerProvider
import com.xwray.groupie.GroupAdapter
import jp.elrirel.toyamakankou.R
import paymentbalance.PaymentBalanceSpecifyRow

/**
 * Lets the user say how much of each coin or point pays the bill.
 */
class ActPayUtilityBillsBalanceDetailFragment : BalanceDetailFragmentBase() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Shared with the activity and the other steps, so the amounts set here are what the confirm
     * step reads.
     */
    val viewModel: ActPayUtilityBillsViewModel by activityViewModels()

    lateinit var binding: PaymentFormBinding3

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_balance_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If payabilityCheck or its points is null, the list gets no adapter and stays empty.
        viewModel.payabilityCheck?.points?.let { balances ->
            val adapter = GroupAdapter<com.xwray.groupie.GroupieViewHolder>()
            binding.list.adapter = adapter
            // update replaces the whole content, and each PointAmountListener is tied to the one
            // balance its row shows.
            adapter.update(balances.map { PaymentBalanceSpecifyRow(requireContext(), it, PointAmountListener(this, it)) })
        }
        // Back to the input step after a confirmation.
        binding.primaryButton.setOnClickListener(ClickDispatcher(2, this))
        binding.secondaryButton.apply {
            // Starts disabled; nothing in this file enables it, so that is left to the observers
            // below.
            isEnabled = false
            // The explicit receiver is needed because plain this inside apply is the button.
            setOnClickListener { NavControllerProvider.findNavController(this@ActPayUtilityBillsBalanceDetailFragment).navigate(R.id.action_detail_to_confirm) }
        }
        viewModel.points.observe(viewLifecycleOwner, MultiObserver(8, this))
        viewModel.payable.observe(viewLifecycleOwner, ObserverDispatcher(4, this))
    }

    /**
     * Once shown, the label stays visible; nothing here hides it again.
     */
    fun showError(@StringRes errorResId: Int) {
        binding.label2.text = getString(errorResId)
        binding.label2.visibility = View.VISIBLE
    }
}
