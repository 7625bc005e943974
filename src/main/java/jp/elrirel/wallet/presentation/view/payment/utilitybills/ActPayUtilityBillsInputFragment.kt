/*
 * Builds the input step of a utility bills payment. It inflates the layout, starts with the next
 * button disabled, and subscribes observers to the shared view model's amount, bills, payable and
 * loading. The balance list section and the detail toggle listener are public fields so that those
 * observers can keep the expanded state and open the balance detail step. All state lives in the
 * activity-scoped view model, so it survives going to the detail or confirm step and coming back.
 */
package jp.elrirel.wallet.presentation.view.payment.utilitybills

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.AccountSettingsBinding
import app.merchant.search.MultiObserver
import app.observers.ObserverDispatcher
import app.payment.utilitybills.InputFragmentBase
import app.payment.utilitybills.InputFragmentObserver
import app.common.KeyUtils
import app.util.NavControllerProvider
import com.xwray.groupie.ExpandableGroup
import jp.elrirel.toyamakankou.R

/**
 * First step of a utility bills payment: shows the bill, the balance to pay from and the point
 * switch; next goes to the confirm step.
 */
class ActPayUtilityBillsInputFragment : InputFragmentBase() {
    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_INDEX = 0
    }

    /**
     * Activity-scoped, so returning from the detail step shows the amounts that were set there.
     */
    val viewModel: ActPayUtilityBillsViewModel by activityViewModels()

    /**
     * Set in onCreateView and used by the observers through this fragment.
     */
    lateinit var binding: AccountSettingsBinding

    /** The balance list section; the next rebuild keeps its expanded state. */
    @JvmField
    var balanceSection: ExpandableGroup? = null

    /** The detail row of the balance list opens the balance detail step. */
    @JvmField
    val detailToggleListener: () -> Unit = {
        KeyUtils.navigateWithEmptyArgs(NavControllerProvider.findNavController(this), R.id.action_input_to_detail)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_act_pay_utility_bills_input, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts disabled; nothing in this file enables it, so that is left to the observers
        // registered next.
        binding.actionButton.isEnabled = false
        // amount and payable share InputFragmentObserver and are told apart by index.
        viewModel.amount.observe(viewLifecycleOwner, InputFragmentObserver(this, 0))
        viewModel.bills.observe(viewLifecycleOwner, MultiObserver(10, this))
        viewModel.payable.observe(viewLifecycleOwner, InputFragmentObserver(this, 1))
        viewModel.loading.observe(viewLifecycleOwner, ObserverDispatcher(5, this))
    }
}
