/*
 * Shows the completed invoice payment and its comment area. The invoice, payment result and
 * comment result all come from the shared UrlPaymentViewModel through dispatcher objects bound to
 * the view lifecycle. Comment-field subscriptions are gathered in disposables and cleared with the
 * view.
 */
package jp.elrirel.wallet.presentation.view.payment.url

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import io.reactivex.disposables.CompositeDisposable
import app.databinding.PaymentDetailBinding4
import app.handlers.ClickRouter
import app.listeners.TaggedCallback
import app.merchant.search.MultiObserver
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

    /**
     * Shared with the activity, so this screen shows the invoice and result that the earlier steps
     * produced.
     */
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
        // The paid invoice: merchant, date, amount and the paid icon.
        viewModel.urlPaymentInfo.observe(viewLifecycleOwner, MultiObserver(6, this))
        // The send button shows only while there is a comment to send (the payment result's
        // observer follows the comment's text).
        CommentButtonVisibilityAction(this)(false)
        // The secondary button is handled by ClickRouter with kind 1.
        binding.secondaryButton.setOnClickListener(ClickRouter(1, this))

        // Sound, completion animation and the comment area; sending asks for confirmation first.
        viewModel.paymentResult.observe(viewLifecycleOwner, TaggedCallback(28, this))
        // Registered after the payment result's observer; each follows its own live data.
        viewModel.commentResult.observe(viewLifecycleOwner, ObserverDispatcher(2, this))
    }
}
