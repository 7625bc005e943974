/*
 * Confirm screen of the refund flow, sharing the view model of the hosting RefundApplyActivity. It
 * shows the confirmed detail's amount, the total of its detail lines, the fee, the base fee and
 * the tax, and updates them on each change. One button goes through ClickDispatcher kind 3, and
 * the other applies the detail with the loading dialog shown. Event and applied changes go to
 * dispatchers of kinds 14 and 20.
 */
package app.refund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.CouponSummaryBinding
import app.format.AmountFormatter
import app.listeners.LoadingDialog
import app.merchant.search.MultiObserver
import app.observers.ClickDispatcher
import app.observers.ObserverDispatcher
import androidx.fragment.app.Fragment
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.refund.RefundApplyActivity

/**
 * The confirmed refund: amount, fees and tax; back to input starts a new form.
 */
class RefundApplyEntryFragment : Fragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** Shown while the refund is applied; the result observer dismisses it. */
    @JvmField
    val loadingDialogLazy: Lazy<LoadingDialog> = lazy { LoadingDialog(requireActivity()) }

    /** The hosting refund activity, set when the view is made. */
    @JvmField
    var activity: RefundApplyActivity? = null

    lateinit var binding: CouponSummaryBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Under any activity other than RefundApplyActivity, this cast throws ClassCastException.
        activity = requireActivity() as RefundApplyActivity
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refund_apply_confirm, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // back_to_input: a new form replaces this screen.
        binding.confirmButton.setOnClickListener(ClickDispatcher(3, this))
        val viewModel = (requireActivity() as RefundApplyActivity).viewModel.value
        // Observers are tied to viewLifecycleOwner, so a recreated view registers them afresh.
        viewModel.event.observe(viewLifecycleOwner, ObserverDispatcher(14, this))
        // btn_apply: the refund confirmed here is applied for; once done a message says so and its
        // OK closes the screen
        binding.cancelButton.setOnClickListener {
            // With no detail loaded, the tap does nothing and apply is never called.
            viewModel.detail.value?.let { loadingDialogLazy.value.show(); viewModel.apply(it) }
        }
        viewModel.applied.observe(viewLifecycleOwner, MultiObserver(20, this))
        viewModel.detail.observe(viewLifecycleOwner) { detail ->
            if (detail != null) {
                binding.titleText.text = AmountFormatter.format(detail.amount)
                // This is the sum of the detail lines' amounts. For example, lines of 1000 and 500
                // show 1500, and an empty list shows 0.
                binding.amountText.text = AmountFormatter.format(detail.details.sumOf { it.amount })
                binding.dateText.text = AmountFormatter.format(detail.fee)
                binding.subtitleText.text = AmountFormatter.format(detail.baseFee)
                binding.valueText.text = AmountFormatter.format(detail.tax)
            }
        }
    }
}
