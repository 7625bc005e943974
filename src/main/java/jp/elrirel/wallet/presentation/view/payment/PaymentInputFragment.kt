/*
 * Runs the payment amount entry screen on top of an activity-scoped PaymentViewModel. The binding
 * is inflated in onCreateView and must exist before any other method here runs. W disables the pay
 * button, hands clicks and check changes to indexed listeners built around this fragment, and
 * subscribes eight view model LiveData streams to observers that call back into it. The amount
 * typed reaches the view model through applyInputAmount, and updateAmountState turns the resulting
 * payment status into the warning under the field.
 */
package jp.elrirel.wallet.presentation.view.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import com.xwray.groupie.ExpandableGroup
import app.databinding.SettingsFormBinding as FragmentPaymentInputBinding
import disposable.DisposableBag
import app.util.clearText
import extensions.hideKeyboard as hideSoftKeyboard
import app.util.resetInput as resetInputState
import app.view.showErrorState as setErrorStyle
import app.view.clearErrorState as setNormalStyle
import app.format.AmountFormatter.formatAmount
import javax.inject.Inject
import jp.elrirel.toyamakankou.R
import app.listeners2.CheckedChangeHandler as IndexedCheckedChangeListener
import app.listeners2.ViewClickHandler as IndexedClickListener
import app.util.NavControllerProvider.findNavController as navControllerOf
import app.navigation.NavigationHelper.navigateSafely
import paymentflow.BasePaymentInputFragment
import app.handlers.PaymentHistoryObserver as PaymentListObserver
import app.handlers.PaymentInputUpdateObserver as PaymentStateObserver
import app.handlers.PaymentInputObserver as PaymentValueObserver
import app.secure.AppConfig as AppSettings
import app.wallet.integration.AnalyticsLogger as AnalyticsManager
import app.listeners.BundleUtils.createBundle as loggedBundleOf

class PaymentInputFragment :
    BasePaymentInputFragment() {
    companion object {
        const val INITIAL_AMOUNT = 0
    }

    @Inject
    lateinit var analytics: AnalyticsManager

    @Inject
    lateinit var appSettings: AppSettings

    /**
     * Subscriptions held for the view's lifetime; J empties the bag after the base class has run
     * its own J.
     */
    private val disposables = DisposableBag(0)
    lateinit var binding: FragmentPaymentInputBinding

    /**
     * Scoped to the activity, so every fragment of the payment flow shares one instance and one
     * set of amounts.
     */
    val paymentViewModel: PaymentViewModel by activityViewModels()

    /** The view model under the name the screen's observers use. */
    val viewModel: PaymentViewModel get() = paymentViewModel

    /** The balance list section shown last; the next one keeps its expanded state. */
    @JvmField
    var balanceSection: ExpandableGroup? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, since the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPaymentInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun J() {
        super.J()
        disposables.clear()
    }

    override fun W(view: View) {
        binding.buttonPayment.also {
            // The button starts disabled each time the view is made.
            it.isEnabled = false
            it.setOnClickListener(IndexedClickListener(28, this))
        }

        binding.paymentOptionCheck.setOnCheckedChangeListener(IndexedCheckedChangeListener(3, this))

        // Each observer class is reused with indices 0, 1 and 2, and the index selects which
        // stream it handles.
        paymentViewModel.isLoading.observe(x(), PaymentValueObserver(this, 0))
        paymentViewModel.walletsAndCoupons.observe(x(), PaymentStateObserver(this, 0))
        paymentViewModel.usedItems.observe(x(), PaymentListObserver(this, 0))
        paymentViewModel.inputAmount.observe(x(), PaymentValueObserver(this, 1))
        paymentViewModel.isInputEnabled.observe(x(), PaymentStateObserver(this, 1))
        paymentViewModel.paymentOptions.observe(x(), PaymentListObserver(this, 1))
        paymentViewModel.isPayable.observe(x(), PaymentValueObserver(this, 2))
        paymentViewModel.paymentResultEvent.observe(x(), PaymentStateObserver(this, 2))

        // isAmountFixed is false when there is no paymentConfig, so the event is also logged
        // before a code is set.
        if (!paymentViewModel.isAmountFixed()) {
            val bundle = loggedBundleOf(
                "Firebase analytics イベント送信 payment_input_amount 支払い_金額入力画面表示",
                arrayOf<Any>(),
                "screen_name",
                "支払い_金額入力画面表示"
            )
            analytics.analytics.logEvent("payment_input_amount", bundle)
        }
    }

    val onDetailClick: () -> Unit = {
        navigateSafely(
            navControllerOf(this),
            R.id.action_input_to_detail,
        )
    }

    /** Brings the warning in line with the amounts after a change (the observers' name). */
    fun refreshViews() = updateAmountState()

    /** Passes the amount shown in the field on to the view model, as typing it does. */
    fun applyInputAmount() {
        // Keeps only digits, so "1,200" becomes 1200. Empty text, text with no digits, or more
        // than 19 digits (too long for a Long) all become 0.
        val text = binding.editPaymentAmount.text?.toString().orEmpty().filter { it.isDigit() }
        // The view model ignores the amount while its paymentInfo is still null.
        paymentViewModel.updateInputAmount(text.toLongOrNull() ?: 0L)
    }

    /** [showError] under the name the observers use. */
    fun showAmountError(@StringRes errorMessageId: Int) = showError(errorMessageId)

    // Shows the warning that matches the current payment status
    fun updateAmountState() {
        // A null paymentInfo counts as READY and so falls through to clearing the warning.
        when (paymentViewModel.paymentInfo?.status() ?: PaymentStatus.READY) {
            PaymentStatus.LACK_COIN -> {
                showError(R.string.payment_lack_coin)
            }
            PaymentStatus.LACK_AMOUNT -> {
                showError(R.string.payment_lack_amount)
            }
            PaymentStatus.OVER_PAY_AMOUNT -> {
                showError(R.string.payment_specify_over_pay_amount)
            }
            PaymentStatus.UNDER_LIMIT_AMOUNT -> {
                // minAmount is 0 when the code has no numeric "orMore" condition, and that 0 is
                // then formatted into the message.
                val message = getString(
                    R.string.payment_limit_under_amount,
                    formatAmount(paymentViewModel.minAmount()),
                )
                showErrorText(message)
            }
            PaymentStatus.OVER_LIMIT_AMOUNT -> {
                val message = getString(
                    R.string.payment_limit_over_amount,
                    formatAmount(paymentViewModel.maxAmount()),
                )
                showErrorText(message)
            }
            else -> {
                // Every other status, READY included, restores the normal field style.
                binding.editPaymentAmount.setNormalStyle()

                // The field is cleared only when the code sets no amount. A preset of 500 keeps
                // its text, while a preset of 0, or no config at all, empties it.
                if (paymentViewModel.presetAmount() <= 0L) {
                    binding.editPaymentAmount.clearText()
                }

                // INVISIBLE rather than GONE keeps the warning's space in the layout, so the views
                // around it do not shift when it appears.
                binding.remittanceWarningText.setText("")
                binding.remittanceWarningText.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Takes a string resource. showErrorText below takes text already formatted, which the limit
     * messages need for their amount argument.
     */
    fun showError(@StringRes errorMessageId: Int) {
        binding.editPaymentAmount.setErrorStyle()
        binding.remittanceWarningText.text = u(errorMessageId)
        binding.remittanceWarningText.visibility = View.VISIBLE
    }

    fun showErrorText(message: String) {
        binding.editPaymentAmount.setErrorStyle()
        binding.remittanceWarningText.text = message
        binding.remittanceWarningText.visibility = View.VISIBLE
    }

    fun clearAmountFocus() {
        // Hides the keyboard while the field still has focus, then drops the focus, then resets
        // the input.
        binding.editPaymentAmount.hideSoftKeyboard()
        binding.editPaymentAmount.clearFocus()
        binding.editPaymentAmount.resetInputState()
    }
}
