/*
 * Runs the payment screen and starts the activity-scoped PaymentViewModel, which the payment
 * fragments share through activityViewModels. If the launching intent's data URI has no "wn" query
 * parameter, the wallet, merchant, payment code and key code come from intent extras and go to
 * initialize. Otherwise the view model checks the daily usage limit and fetches the payment
 * parameters itself. Toolbar setup and observers follow. The view model is refreshed on every
 * resume.
 */
package jp.elrirel.wallet.presentation.view.payment

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.ToolbarBinding5 as ToolbarBinding
import app.dialog.ErrorDialog
import app.handlers.BaseActivity
import app.handlers.ClickRouter
import jp.elrirel.toyamakankou.R
import app.listeners.TaggedCallback
import app.util.Logger2 as Logger
import app.model.Merchant2 as Merchant
import app.model.PaymentCode as QRCode
import app.model.Wallet
import app.repository.NavigationUtils
import app.merchant.search.MultiObserver

class PaymentActivity : BaseActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Lazy, so the intent is read on first access from onCreate. It is null when the intent has no
     * data URI or no "wn" parameter, and both null and empty choose the extras path.
     */
    val walletNumber: String? by lazy {
        intent.data?.getQueryParameter("wn")
    }

    lateinit var binding: ToolbarBinding

    val viewModel by viewModels<PaymentViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment)

        if (walletNumber.isNullOrEmpty()) {
            // These casts are to non-null types, so a missing or wrongly typed extra throws here
            // instead of reaching the view model.
            val wallet = intent.getSerializableExtra("EXTRA_MY_WALLET_TAG") as Wallet
            val merchant = intent.getSerializableExtra("EXTRA_MERCHANT_TAG") as Merchant
            val paymentCode = intent.getSerializableExtra("EXTRA_PAYMENT_QR_TAG") as QRCode.NormalCode
            val keyCode = intent.getStringExtra("EXTRA_KEY_CODE_TAG") as String

            Logger.debug("支払いQR情報 固定金額=${paymentCode.amount} 練習モード=${paymentCode.isPractice}")
            // Practice mode only changes the toolbar title here; the amount and other data go to
            // the view model unchanged.
            if (paymentCode.isPractice) {
                binding.title.text = getString(R.string.payment_practice_mode_title)
            }

            viewModel.initialize(paymentCode, keyCode, wallet, merchant)
        } else {
            viewModel.isReachDayUsageLimit()

            viewModel.getPaymentParameters()
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(false)
        }
        binding.backButton.setOnClickListener(ClickRouter(0, this))

        viewModel.payCompleteEvent.observe(this, TaggedCallback(24, this))
        viewModel.failedLiveData.observe(this, MultiObserver(2, this))
        PaymentViewModelSetup.setUp(viewModel)
    }

    override fun onBackPressed() {
        // Once a completion value has been posted, back presses are swallowed, so the user cannot
        // leave mid-result.
        if (viewModel.payCompleteEvent.value != null) {
            return
        }

        // With no navigation graph, back asks for confirmation through a dialog with a negative
        // button instead of closing the activity.
        if (NavigationUtils.findNavController(this).graph == null) {
            ErrorDialog.Builder(this).apply {
                setFormattedMessage(R.string.payment_back_or_close_dialog_message)
                hasNegativeButton = true
                showCloseDialog()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()

        // This also runs on the first resume, so refresh always follows the initialization chosen
        // in onCreate.
        viewModel.refresh()
    }
}
