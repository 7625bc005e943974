/*
 * Hosts the steps of an invoice payment made by URL. It inflates the layout, registers the view
 * model as a lifecycle observer and observes the payment sound and lookup errors through
 * dispatcher objects that hold this activity. The loading dialog is created on first use and
 * hidden through hideProgress; the fragments reach this activity by casting.
 */
package jp.elrirel.wallet.presentation.view.payment.url

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityUrlPaymentBinding
import app.listeners.LoadingDialog
import app.listeners2.ViewClickHandler
import app.merchant.search.MultiObserver
import app.observers.ObserverDispatcher
import app.observers.UrlPaymentBaseActivity
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.component.PaymentSound
import org.threeten.bp.format.DateTimeFormatter

/**
 * Hosts the payment of an invoice given by URL (deep link, or a URL code read by the QR reader
 * as EXTRA_CODE_TAG): confirm, balance detail and complete steps.
 */
class UrlPaymentActivity : UrlPaymentBaseActivity() {
    companion object {
        /** Format of the invoice's limit date. */
        @JvmField
        val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日")

        /**
         * The intent extra key; its value is the same as the constant's name.
         */
        const val EXTRA_CODE_TAG = "EXTRA_CODE_TAG"
    }

    val viewModel: UrlPaymentViewModel by viewModels()

    lateinit var binding: ActivityUrlPaymentBinding

    /**
     * Built on first use, so the dialog is never created if it is never shown or hidden.
     */
    @JvmField
    val loadingDialog: Lazy<LoadingDialog> = lazy { LoadingDialog(this) }

    /** The payment sound, once downloaded; played when the payment is done. */
    @JvmField
    var paymentSound: PaymentSound? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_url_payment)
        setSupportActionBar(binding.toolbar)
        // (ViewClickHandler's default branch, a kind with no case of its own: closes this screen.)
        binding.backButton.setOnClickListener(ViewClickHandler(29, this))
        // Registered before the observers, so the view model receives this activity's lifecycle
        // callbacks.
        lifecycle.addObserver(viewModel)
        viewModel.paymentSound.observe(this, ObserverDispatcher(0, this))
        viewModel.findError.observe(this, MultiObserver(4, this))
    }

    fun hideProgress() {
        // Reading value creates the dialog if it does not exist yet, and then dismisses it.
        loadingDialog.value.dismiss()
    }
}
