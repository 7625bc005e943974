/*
 * Shows the PIN entry screen, fitting its hint text, checkbox and next-button label to the
 * TransactionType in the launching intent. Callers go through Launcher.start, which stores the
 * type under "EXTRA_TAG" and launches through an ActivityResultLauncher, so the result returns to
 * the caller. onCreate binds the layout first. It then wires the click listeners and attaches
 * observer objects, each given this activity, to five LiveData of PincodeViewModel, and only then
 * registers the view model with the lifecycle. The snackbar helper reads binding, so it works only
 * after onCreate has set the content view.
 */
package jp.elrirel.wallet.presentation.view.pincode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.merchant.search.ScreenClickListener
import com.google.android.material.snackbar.Snackbar
import app.databinding.PaymentInputBinding
import app.dispatch.BasePincodeActivity
import app.dispatch.PincodeObserver
import app.dispatch.PincodeResultObserver as PincodeResultObserver2
import disposable.DisposableBag
import app.handlers.ClickRouter
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.TransactionType
import app.observers.ObserverDispatcher
import app.util.underline

class PincodeActivity : BasePincodeActivity() {
    val viewModel: PincodeViewModel by viewModels()
    val transactionType: TransactionType by lazy {
        // The value is read once and cached. The intent must hold a TransactionType under
        // "EXTRA_TAG", as start puts it, or the cast throws on first access, which is the
        // hint-text choice in onCreate.
        intent.getSerializableExtra("EXTRA_TAG") as TransactionType
    }
    @JvmField val disposables = DisposableBag(0)
    lateinit var binding: PaymentInputBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned before any view is touched; showSnackbar reaches binding.rootLayout, so calling
        // it earlier throws on the uninitialised lateinit.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pincode)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        binding.closeButton.setOnClickListener(ScreenClickListener(8, this))

        // The title strings go into hintText because the toolbar title is hidden above. For
        // example, DEEPLINK_COUPON_ACQUISITION gets the payment title, and a type not listed here,
        // such as PINCODE_ENABLE, leaves the text empty.
        binding.hintText.text = when (transactionType) {
            TransactionType.PAYMENT,
            TransactionType.DEEPLINK_URL_PAYMENT,
            TransactionType.DEEPLINK_PAYMENT,
            TransactionType.DEEPLINK_COUPON_ACQUISITION,
            TransactionType.DEEPLINK_TICKET_ACQUISITION -> getString(R.string.title_payment)
            TransactionType.REFUND -> getString(R.string.title_refund)
            TransactionType.TRANSFER,
            TransactionType.DEEPLINK_TRANSFER -> getString(R.string.title_transfer)
            TransactionType.PAYMENT_ACT_UTILITY_BILLS -> getString(R.string.act_pay_utility_bills_title)
            TransactionType.USER_ACCOUNT_SETTING,
            TransactionType.USER_ACCOUNT_SETTING_FROM_VERIFY -> getString(R.string.title_pincode_account_setting)
            TransactionType.PINCODE_APP_SETTING -> getString(R.string.pincode_setting_title)
            TransactionType.RELOAD_FROM_SARUBOBO_INTERNET_BANKING -> getString(R.string.title_reload_internet_banking)
            TransactionType.RELOAD_FROM_MINA_INTERNET_BANKING -> getString(R.string.mina_banking_reload_title)
            TransactionType.USER_ACCOUNT_MODIFY -> getString(R.string.title_pincode_account_modified)
            TransactionType.SPLASH -> getString(R.string.title_pincode_input_splash)
            else -> ""
        }

        // Only the app-setting flow hides the checkbox; every other type keeps the visibility the
        // layout gives it.
        if (transactionType == TransactionType.PINCODE_APP_SETTING) {
            binding.checkBox.visibility = View.GONE
        }

        // Starts disabled for every type; only SPLASH changes the label to pincode_btn_off, and
        // all others show pincode_btn_proceed.
        binding.nextButton.apply {
            isEnabled = false
            text = when (transactionType) {
                TransactionType.SPLASH -> getString(R.string.pincode_btn_off)
                else -> getString(R.string.pincode_btn_proceed)
            }
        }

        binding.submitButton.underline()
        binding.submitButton.setOnClickListener(ClickRouter(4, this))

        // With this activity as owner, updates arrive only while it is started, and the observers
        // are dropped when it is destroyed.
        viewModel.appSetting.observe(this, PincodeObserver(this, 0))
        viewModel.pincodeReset.observe(this, PincodeResultObserver2(this, 0))
        viewModel.pincodeValid.observe(this, ObserverDispatcher(7, this))
        viewModel.pincodeLocked.observe(this, PincodeObserver(this, 1))
        viewModel.lockTime.observe(this, PincodeResultObserver2(this, 1))
        // Added after every LiveData has its observer, so the view model follows this activity's
        // lifecycle events from creation on.
        lifecycle.addObserver(viewModel)
    }

    /** Shows the message in a snackbar (BiometricResultHandler reports prompt outcomes through it). */
    fun showSnackbar(resourceId: Int) = Launcher.showSnackbar(this, resourceId)

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    companion object Launcher {
        const val DEFAULT_VALUE = 0

        /**
         * Launching through the caller's ActivityResultLauncher, rather than startActivity, routes
         * this activity's result to the callback registered with that launcher.
         */
        fun start(activity: Activity, transactionType: TransactionType, launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent(activity, PincodeActivity::class.java)
            intent.putExtra("EXTRA_TAG", transactionType)
            launcher.launch(intent)
        }

        fun showSnackbar(activity: PincodeActivity, resourceId: Int) {
            val snackbar = Snackbar.make(activity.binding.rootLayout, activity.getString(resourceId), Snackbar.LENGTH_LONG)
            val sbView = snackbar.view
            // Replaces the default snackbar background with the shape_snackbar drawable before
            // showing it for LENGTH_LONG.
            sbView.background = ContextCompat.getDrawable(activity, R.drawable.shape_snackbar)
            snackbar.show()
        }
    }
}
