/*
 * Builds the last step of a utility bills payment. The slider and buttons are wired to helper
 * listener classes, and the shared view model's amount, bills, selected, image and error are
 * observed under the view lifecycle. The slider listener and observers work on this fragment's
 * public state: the binding, the lazily made loading dialog, the payment sound and the isConfirmed
 * flag. That state is therefore the contract between them. formatUnit turns a unit string resource
 * into text for them.
 */
package jp.elrirel.wallet.presentation.view.payment.utilitybills

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.PayConfirmBinding
import app.handlers.ClickRouter
import app.listeners.LoadingDialog
import app.merchant.search.MultiObserver
import app.payment.utilitybills.ConfirmCompletionObserver
import app.payment.utilitybills.ConfirmFragmentBase
import app.payment.utilitybills.ConfirmSliderListener
import app.payment.utilitybills.ConfirmSummaryObserver
import app.util.NavControllerProvider
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.component.PaymentSound

/**
 * Last step of a utility bills payment: lists what pays the bill and sends the payment when the
 * slider is pulled through; afterwards it shows the completed state.
 */
class ActPayUtilityBillsConfirmFragment : ConfirmFragmentBase() {
    companion object {
        const val CLASS_INIT = 0
        const val DEFAULT_VALUE = 0
    }

    /**
     * The same view model as the input and balance detail steps, so the chosen balances arrive
     * here.
     */
    val viewModel: ActPayUtilityBillsViewModel by activityViewModels()

    lateinit var binding: PayConfirmBinding

    /**
     * Created on first access, which needs the fragment to be attached to an activity.
     */
    @JvmField
    val loadingDialog: Lazy<LoadingDialog> = lazy { LoadingDialog(requireActivity()) }

    /** The payment sound, once downloaded; played when the payment is done. */
    @JvmField
    var paymentSound: PaymentSound? = null

    /** Set when the slider was completed, so the payment is sent once. */
    var isConfirmed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_act_pay_utility_bills_confirm, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The slider listener receives this fragment and so can read isConfirmed and the binding.
        binding.slideSubmit.setListener(ConfirmSliderListener(this))
        binding.backToInput.setOnClickListener {
            // Popping the back stack returns to whichever step opened this one.
            NavControllerProvider.findNavController(this).popBackStack()
        }
        // After the payment the history button leads to the utility bills history.
        binding.slideComplete.setOnClickListener(ClickRouter(3, this))

        // amount and error share ConfirmCompletionObserver, and the index tells the two
        // subscriptions apart.
        viewModel.amount.observe(viewLifecycleOwner, ConfirmCompletionObserver(this, 0))
        // bills and selected share ConfirmSummaryObserver in the same way.
        viewModel.bills.observe(viewLifecycleOwner, ConfirmSummaryObserver(this, 0))
        viewModel.selected.observe(viewLifecycleOwner, ConfirmSummaryObserver(this, 1))
        viewModel.image.observe(viewLifecycleOwner, MultiObserver(9, this))
        viewModel.error.observe(viewLifecycleOwner, ConfirmCompletionObserver(this, 1))
    }

    /** The unit after an amount, e.g. coin or point. */
    fun formatUnit(@StringRes unit: Int): String = getString(unit)
}
