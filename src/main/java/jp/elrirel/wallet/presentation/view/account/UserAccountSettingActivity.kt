/*
 * Collects an email address for account setup and passes it to AccountSettingConfirmActivity
 * through loginLauncher. The send button is enabled only while the trimmed address matches
 * Android's email pattern and the terms box is checked. An Rx stream writes that result into the
 * view model's saveEnabled, and the activity observes saveEnabled to toggle the button. The
 * intent's transaction type selects the first-run variant, which adds a skip control and a
 * back-key confirmation; both finish with RESULT_OK.
 */
package jp.elrirel.wallet.presentation.view.account

import app.listeners2.BaseSettingActivity as ToolbarActivity
import app.listeners2.SettingMenuClickListener
import app.wallet.integration.AnalyticsLogger
import android.os.Bundle
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import app.databinding.LoginFormBinding
import app.dialog.ErrorDialog
import extension.textChangeFlow
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.TransactionType
import app.model.ApiErrorHandler
import timber.log.Timber
import app.listeners.LoadingDialog
import viewutil.gone
import viewutil.requestFocusWithKeyboard

class UserAccountSettingActivity : ToolbarActivity() {
    lateinit var binding: LoginFormBinding
    @Inject
    lateinit var analytics: AnalyticsLogger
    val viewModel: UserAccountViewModel by viewModels()
    /**
     * Precondition: the launching intent must carry a TransactionType under
     * EXTRA_TRANSACTION_TYPE_TAG, because the non-null cast throws on first access when the extra
     * is missing. The first access is in onCreate.
     */
    val transactionType by lazy { intent.getSerializableExtra(EXTRA_TRANSACTION_TYPE_TAG) as TransactionType }
    /**
     * Defaults to false when the caller did not put the extra.
     */
    val noBalance by lazy { intent.getBooleanExtra(EXTRA_IS_NO_BALANCE_TAG, false) }
    val helper by lazy { LoadingDialog(this) }
    private val disposables = CompositeDisposable()

    @JvmField
    val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // If the no-balance extra was true, this screen finishes with RESULT_OK whatever the
            // confirm screen returned, including a cancel.
            if (it.resultCode == RESULT_OK || noBalance) {
                setResult(RESULT_OK)
                supportFinishAfterTransition()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_user_account_setting)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Only the first-run type gets the skip control, which asks for confirmation before
        // leaving. Every other type gets the toolbar Up arrow instead.
        if (transactionType == TransactionType.ACCOUNT_SETTING_FROM_INITIALIZE) {
            binding.skip.apply {
                visibility = View.VISIBLE
                gone()
                setOnClickListener {
                    confirmSkip()
                }
            }
        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding.sendCarrierMail.setOnClickListener {
            sendEmail()
        }
        // The boolean resource decides which caution block is shown, and exactly one of the two
        // layouts ends up visible. Only the non-carrier branch wires inputEmailRetry to sendEmail.
        if (resources.getBoolean(R.bool.show_carrier_mail_caution)) {
            binding.carrierMailCautionLayout.visibility = View.VISIBLE
            binding.carrierMailCaution.setOnClickListener {
                startActivity(CarrierFailedDIalogActivity.generateIntent(this))
            }
            binding.mailNotReceiveCautionLayout.visibility = View.GONE
        } else {
            binding.mailNotReceiveCautionLayout.visibility = View.VISIBLE
            binding.inputEmailRetry.setOnClickListener {
                sendEmail()
            }
            binding.carrierMailCautionLayout.visibility = View.GONE
        }
        binding.moveToLogin.gone()
        binding.moveToLogin.setOnClickListener(SettingMenuClickListener(this, 1))
        // Stays disabled until the saveEnabled observer receives true from the email/agreement
        // stream.
        binding.email.isEnabled = false
        binding.email.setOnClickListener {
            sendEmail()
        }
        val mailValid = binding.editMail.textChangeFlow()
            .map { it.toString().trim() }
            .map { Patterns.EMAIL_ADDRESS.matcher(it).matches() }
        // combineLatest emits only after both sources have emitted. checkedChanges emits the
        // current checked state on subscription, so the first combined value arrives with the
        // first mail-text emission.
        Observable.combineLatest(
            mailValid,
            RxCompoundButton.checkedChanges(binding.checkAgree),
            BiFunction<Boolean, Boolean, Boolean> { valid, agreed -> valid && agreed }
        )
            .subscribeBy(onNext = { viewModel.saveEnabled.value = it })
            .addTo(disposables)
        showSoftInput(binding.editMail)

        // saveEnabled is the only path from the validation stream to the button's enabled state.
        viewModel.saveEnabled.observe(this, viewSaveButtonObserver())
        viewModel.result.observe(this, app.listeners.TaggedCallback(5, this))
        lifecycle.addObserver(viewModel)
        if (transactionType == TransactionType.ACCOUNT_SETTING_FROM_INITIALIZE) {
            Timber.d("Firebase analytics \u30a4\u30d9\u30f3\u30c8\u9001\u4fe1 first_flow_account_setting_start \u521d\u56de\u8d77\u52d5\u51e6\u7406_\u30a2\u30ab\u30a6\u30f3\u30c8\u8a2d\u5b9a\u753b\u9762\u8868\u793a")
            val bundle = Bundle()
            bundle.putString("screen_name", "\u521d\u56de\u8d77\u52d5\u51e6\u7406_\u30a2\u30ab\u30a6\u30f3\u30c8\u8a2d\u5b9a\u753b\u9762\u8868\u793a")
            analytics.log("first_flow_account_setting_start", bundle)
        }
    }

    /**
     * Clearing the disposables stops the text and checkbox subscriptions, so they no longer write
     * into the view model after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only a back-key ACTION_DOWN on the first-run variant is intercepted. Every other key,
        // action or transaction type goes to the default handling.
        if (event == null || event.keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_DOWN || transactionType != TransactionType.ACCOUNT_SETTING_FROM_INITIALIZE) {
            return super.onKeyDown(keyCode, event)
        }
        ErrorDialog.ErrorDialogBuilder(this).apply {
            setFormattedMessage(R.string.user_account_setting_skip_conf_message)
            positiveAction = {
                setResult(RESULT_OK)
                finish()
            }
            hasNegativeButton = true
        }.show()
        // Returning true consumes the back press, so the screen stays open unless the dialog's
        // positive action finishes it.
        return true
    }

    /**
     * Only the agreement box is re-checked here, not the email format. The sendCarrierMail and
     * inputEmailRetry buttons reach this method whatever the email button's state is. The confirm
     * screen's result comes back in loginLauncher.
     */
    private fun sendEmail() {
        if (!confirmCheck()) return
        val email = binding.editMail.text.toString().trim()
        loginLauncher.launch(AccountSettingConfirmActivity.generateIntent(this, transactionType, email))
    }

    fun showError(resId: Int) {
        binding.editMailLayout.error = getString(resId)
        binding.editMail.requestFocusWithKeyboard()
    }

    /**
     * On failure, shows the terms error on the mail field and moves focus there with the keyboard.
     */
    private fun confirmCheck(): Boolean {
        if (binding.checkAgree.isChecked) {
            return true
        } else {
            showError(R.string.error_term_agree)
            return false
        }
    }

    /**
     * Shows the same confirmation as the first-run back key, and its positive action also finishes
     * with RESULT_OK.
     */
    private fun confirmSkip() {
        ErrorDialog.ErrorDialogBuilder(this).apply {
            setFormattedMessage(R.string.user_account_setting_skip_conf_message)
            positiveAction = {
                setResult(RESULT_OK)
                finish()
            }
            hasNegativeButton = true
        }.show()
    }

    private fun viewSaveButtonObserver(): Observer<Boolean> {
        return Observer {
            binding.email.isEnabled = it
        }
    }

    private fun resultObserver(): Observer<ApiErrorHandler> {
        return Observer {
            helper.showErrorDialog(it)
        }
    }

    companion object {
        const val EXTRA_TRANSACTION_TYPE_TAG = "EXTRA_TRANSACTION_TYPE_TAG"
        const val EXTRA_IS_NO_BALANCE_TAG = "EXTRA_IS_NO_BALANCE_TAG"
        const val INITIAL_VALUE = 0
    }
}
