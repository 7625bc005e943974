/*
 * Shows one row per balance of the view model's payment amounts, each row with a listener bound to
 * its balance, next to the invoice amount, which cannot be edited. The pay button starts disabled
 * and routes its click through ScreenClickListener. The amounts, payable state and payment result
 * reach this fragment through dispatcher objects that hold it. showMessage and handleClick are
 * what those helpers call back into.
 */
package jp.elrirel.wallet.presentation.view.payment.url

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.PaymentFormBinding3
import app.listeners.TaggedCallback
import app.merchant.search.MultiObserver
import app.merchant.search.ScreenClickListener
import app.observers.BalanceDetailAction
import app.observers.BaseBalanceDetailFragment
import app.observers.ObserverDispatcher
import app.observers.PointSelectListener
import app.util.NavControllerProvider
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import extensions.disableInput
import formatting.formatAmount
import jp.elrirel.toyamakankou.R
import paymentbalance.PaymentBalanceSpecifyRow

/**
 * Lets the user say how much of each coin or point pays the invoice, then pays it.
 */
class UrlPaymentBalanceDetailFragment : BaseBalanceDetailFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_INDEX = 0
    }

    /**
     * Shared with UrlPaymentActivity and the other payment steps.
     */
    val viewModel: UrlPaymentViewModel by activityViewModels()

    /**
     * A plain method, so the helper objects that hold this fragment can read the view model.
     */
    fun viewModel(): UrlPaymentViewModel = viewModel

    /**
     * Cast on first read; it throws if the host is not UrlPaymentActivity.
     */
    @JvmField
    val activityLazy: Lazy<UrlPaymentActivity> = lazy { requireActivity() as UrlPaymentActivity }

    lateinit var binding: PaymentFormBinding3

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_balance_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When there are no payment amounts or no points, no adapter is set and the list stays
        // empty.
        viewModel.paymentAmounts?.points?.let { balances ->
            val adapter = GroupAdapter<GroupieViewHolder>()
            binding.list.adapter = adapter
            adapter.update(balances.map { PaymentBalanceSpecifyRow(requireContext(), it, PointSelectListener(this, it)) })
        }
        // When there is no invoice info or amount, null is set and the field is empty.
        binding.editPaymentAmount.setText(viewModel.urlPaymentInfo.value?.amount?.formatAmount())
        binding.editPaymentAmount.disableInput()
        // The primary button only goes back a step; nothing is sent.
        binding.primaryButton.setOnClickListener { NavControllerProvider.findNavController(this).popBackStack() }
        binding.secondaryButton.apply {
            // Starts disabled, before any payable state has been observed.
            isEnabled = false
            // Paying asks first.
            setOnClickListener(ScreenClickListener(6, this@UrlPaymentBalanceDetailFragment))
        }
        // The chosen sum and its share of the invoice amount.
        viewModel.amountsLiveData.observe(viewLifecycleOwner, TaggedCallback(27, this))
        // Each dispatcher gets its own tag, and the tag selects what it does with this fragment.
        viewModel.payable.observe(viewLifecycleOwner, MultiObserver(5, this))
        viewModel.paymentResult.observe(viewLifecycleOwner, ObserverDispatcher(1, this))
    }

    /** Shows why the amounts can't be paid under the amount field. */
    fun showMessage(messageResId: Int) {
        binding.label2.text = getString(messageResId)
        // Nothing in this class hides the label again.
        binding.label2.visibility = View.VISIBLE
    }

    /** The pay button: shows the loading dialog and sends the payment. */
    fun handleClick() {
        // Builds a new action for each click.
        BalanceDetailAction(this).invoke()
    }
}
