/*
 * Shows the confirmation step for the total held in the activity-shared PaymentViewModel. It plays
 * a brief rotation, links back to input, and wires a slider and a next button. In practice mode it
 * changes the background and shows notices. Two parallel sets of events are observed: pay
 * parameters, increment parameters and completion, plus their spa-prefixed counterparts. Each pair
 * uses the same observer class, with 0 for the plain event and 1 for the spa one.
 */
package jp.elrirel.wallet.presentation.view.payment

import app.wallet.integration.AnalyticsLogger
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.listeners2.ViewClickHandler
import app.coupon.acquisition.DismissClickListener
import app.databinding.PaymentInputBinding3 as PaymentInputBinding
import disposable.DisposableBag
import app.util.underline
import formatting.formatAmount
import app.handlers.BaseConfirmFragment
import app.handlers.PaymentCompleteObserver
import app.handlers.PaymentConfirmObserver
import app.handlers.PaymentConfirmObserver2
import app.handlers.PaymentPinListener
import javax.inject.Inject
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.component.PaymentSound
import app.listeners.LoadingDialog

class PaymentConfirmFragment : BaseConfirmFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel by activityViewModels<PaymentViewModel>()

    /**
     * Built on first access, so the fragment must be attached to an activity by then.
     */
    val soundHelper by lazy { LoadingDialog(activity) }

    lateinit var binding: PaymentInputBinding

    @JvmField val disposables = DisposableBag(0)

    @Inject
    lateinit var analytics: AnalyticsLogger

    @Inject
    lateinit var paymentSound: PaymentSound

    var soundPlayed = false

    /** The unit label of a balance line, from the balance's unit string resource. */
    fun formatCount(unitResId: Int): String = getString(unitResId)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PaymentInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared here so subscriptions added during one view's life do not outlive it.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without parameters the total shows a formatted 0.
        binding.totalAmount.text = (viewModel.paymentParameters?.inputPayAmount ?: 0L).formatAmount()

        // Animates the rotation from -360 to -180 degrees, a half turn over 500 ms, each time the
        // view is created.
        val anim = ObjectAnimator.ofFloat(
            binding.paymentConfirmView,
            View.ROTATION,
            -360f, -180f
        )
        anim.duration = 500
        anim.start()

        with(binding.backToInput) {
            underline()
            setOnClickListener(DismissClickListener(2))
        }
        binding.slider.setListener(PaymentPinListener(this@PaymentConfirmFragment))
        binding.nextButton.setOnClickListener(ViewClickHandler(27, this@PaymentConfirmFragment))

        // Practice mode only changes styling and shows two notices; the listeners and observers
        // below are the same in both modes.
        if (viewModel.isPracticeMode()) {
            binding.contentLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.background_practice_mode))

            binding.practiceOverview.visibility = View.VISIBLE
            binding.practiceAmountAttention.visibility = View.VISIBLE
        }

        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // re-added with the next view.
        viewModel.payParameterEvent.observe(viewLifecycleOwner, PaymentConfirmObserver(this@PaymentConfirmFragment, 0))
        viewModel.incrementParameterEvent.observe(viewLifecycleOwner, PaymentConfirmObserver2(this@PaymentConfirmFragment, 0))
        viewModel.payCompleteEvent.observe(viewLifecycleOwner, PaymentCompleteObserver(this@PaymentConfirmFragment, 0))
        viewModel.spaPayParameterEvent.observe(viewLifecycleOwner, PaymentConfirmObserver(this@PaymentConfirmFragment, 1))
        viewModel.spaIncrementParameterEvent.observe(viewLifecycleOwner, PaymentConfirmObserver2(this@PaymentConfirmFragment, 1))
        viewModel.spaPayCompleteEvent.observe(viewLifecycleOwner, PaymentCompleteObserver(this@PaymentConfirmFragment, 1))
    }
}
