/*
 * Builds the first step of a URL payment and wires it to the UrlPaymentViewModel that the activity
 * shares with its other steps. onCreateView inflates the layout and keeps the binding.
 * onViewCreated then shows the activity's loading dialog, sets the button and switch listeners,
 * and subscribes observer objects to the view model's LiveData under the view lifecycle. The
 * observers are dropped when the view is destroyed. The payment data and its result live in the
 * view model, so they outlive this view and can be read by the other steps.
 */
package jp.elrirel.wallet.presentation.view.payment.url

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.DetailBinding
import app.common.KeyUtils
import app.handlers.ClickRouter
import app.listeners2.ToggleCheckedListener
import app.observers.BaseConfirmFragment
import app.observers.PaymentConfirmObserver
import app.observers.PaymentConfirmObserver2
import app.observers.PaymentDetailObserver
import app.util.NavControllerProvider
import com.xwray.groupie.ExpandableGroup
import jp.elrirel.toyamakankou.R

/**
 * First step of a URL payment: reads the invoice named by the code and shows it; an unpaid one
 * can be paid with the balance shown, or the amounts can be chosen on the detail step.
 */
class UrlPaymentConfirmFragment : BaseConfirmFragment() {
    companion object {
        const val CLASS_INIT = 0
        const val DEFAULT_VALUE = 0
    }

    /**
     * Scoped to the activity, so this step and the activity's other fragments read and write the
     * same instance.
     */
    val viewModel: UrlPaymentViewModel by activityViewModels()

    /**
     * Returns the same instance as the viewModel property.
     */
    fun viewModel(): UrlPaymentViewModel = viewModel

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DetailBinding

    /** The invoice code read by the QR reader; null when started by a deep link. */
    @JvmField
    val paymentCode: Lazy<String?> = lazy { requireActivity().intent.getStringExtra(UrlPaymentActivity.EXTRA_CODE_TAG) }

    /** The balance list section; the next rebuild keeps its expanded state. */
    @JvmField
    var balanceSection: ExpandableGroup? = null

    /** The detail row of the balance list opens the balance detail step. */
    @JvmField
    val expandToggleListener: () -> Unit = {
        KeyUtils.navigateWithEmptyArgs(NavControllerProvider.findNavController(this), R.id.action_confirm_to_balance_detail)
    }

    /**
     * Throws ClassCastException if the fragment is hosted by any activity other than
     * UrlPaymentActivity.
     */
    fun getPaymentActivity(): UrlPaymentActivity = requireActivity() as UrlPaymentActivity

    /**
     * Same result as getPaymentActivity.
     */
    fun activity(): UrlPaymentActivity = getPaymentActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_url_payment_confirm, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // loadingDialog is a Lazy, so the first .value creates the dialog and later calls reuse
        // it; nothing in this file dismisses it.
        getPaymentActivity().loadingDialog.value.show()
        // Paying asks first; the point switch changes the point use while the amounts can pay.
        binding.actionButton.setOnClickListener(ClickRouter(2, this))
        // The same index 2 is used as for the button, but on a different listener class.
        binding.toggleSwitch.setOnCheckedChangeListener(ToggleCheckedListener(2, this))

        // The day limit check starts the reading of the invoice.
        viewModel.reachDayLimit.observe(viewLifecycleOwner, PaymentConfirmObserver(this, 0))
        // Both invoice results go to PaymentDetailObserver, and the second argument tells the two
        // subscriptions apart.
        viewModel.urlPaymentInfo.observe(viewLifecycleOwner, PaymentDetailObserver(this, 0))
        viewModel.errorMessage.observe(viewLifecycleOwner, PaymentDetailObserver(this, 1))
        viewModel.payable.observe(viewLifecycleOwner, PaymentConfirmObserver(this, 1))
        // The point setting and the payment result share PaymentConfirmObserver2 and are told
        // apart by index.
        viewModel.usePointLiveData.observe(viewLifecycleOwner, PaymentConfirmObserver2(this, 0))
        viewModel.paymentResult.observe(viewLifecycleOwner, PaymentConfirmObserver2(this, 1))
    }
}
