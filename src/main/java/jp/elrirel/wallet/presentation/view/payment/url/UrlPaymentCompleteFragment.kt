package jp.elrirel.wallet.presentation.view.payment.url

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import io.reactivex.disposables.CompositeDisposable
import app.databinding.PaymentDetailBinding4
import app.dialog.DispatchClickListener
import app.handlers.ClickRouter
import app.observers.BaseCompleteFragment
import app.observers.CommentButtonVisibilityAction
import app.observers.ObserverDispatcher
import jp.elrirel.toyamakankou.R

/**
 * Shows the paid invoice; the user may send a comment on the payment or go back home.
 */
class UrlPaymentCompleteFragment : BaseCompleteFragment() {
    companion object {
        const val CLASS_INIT = 0
        const val DEFAULT_VALUE = 0
    }

    val viewModel: UrlPaymentViewModel by activityViewModels()

    fun viewModel(): UrlPaymentViewModel = viewModel

    @JvmField
    val activityLazy: Lazy<UrlPaymentActivity> = lazy { requireActivity() as UrlPaymentActivity }

    lateinit var binding: PaymentDetailBinding4

    /** Subscriptions on the comment field; cleared with the view. */
    @JvmField
    val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_url_payment_complete, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.urlPaymentInfo.value?.let {
            binding.setTransaction(it)
            binding.setPaymentDetail(it.merchant)
        }
        // The send button shows only while there is a comment to send.
        val visibility = CommentButtonVisibilityAction(this)
        visibility(false)
        binding.inputField.doAfterTextChanged { visibility(!it.isNullOrBlank()) }
        binding.secondaryButton.setOnClickListener(ClickRouter(1, this))

        viewModel.paymentResult.observe(viewLifecycleOwner) { event ->
            if (event != null) {
                val activity = activityLazy.value
                activity.paymentSound?.play()
                activity.binding.imageView.visibility = View.VISIBLE
                (activity.binding.imageView.drawable as? Animatable)?.start()
                // Sending asks for confirmation first.
                binding.primaryButton.setOnClickListener(DispatchClickListener(10, this, event))
            }
        }
        viewModel.commentResult.observe(viewLifecycleOwner, ObserverDispatcher(2, this))
    }
}
