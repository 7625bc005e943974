/*
 * Shows the email form that starts a password reset. The submit button starts disabled and gets a
 * click listener. Email text changes pass through two FilteredObservable layers, and each Boolean
 * result is handed to SendMailButtonToggle. If the launching intent carries a User with an email
 * address, the field is prefilled with it; otherwise the soft keyboard is opened on the field. The
 * view model's streams are observed, the view model is registered on the lifecycle, and the
 * subscription bag is cleared on destroy.
 */
package jp.elrirel.wallet.presentation.view.account.password

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import app.common.DispatchListener
import app.databinding.InputFormBinding3
import disposable.DisposableBag
import jp.elrirel.toyamakankou.R
import app.listeners.LoadingDialog
import app.listeners.TaggedCallback
import app.listeners.ViewClickListener2
import app.model.User
import app.account.password.ResetPasswordBase
import app.account.password.ResetPasswordListener
import app.account.password.SendMailButtonToggle
import app.rx.FilteredObservable
import app.account.password.editMail
import app.core.EditTextFlows

class ResetPasswordActivity : ResetPasswordBase() {

    companion object {

        const val DEFAULT_VALUE = 0
        const val CLASS_INIT = 0
    }

    val viewModel: ResetPasswordViewModel by viewModels()

    /**
     * The as? cast yields null when the extra is missing or is not a User. The lookup runs once,
     * on first read.
     */
    private val userTagLazy: User? by lazy {
        intent.getSerializableExtra("EXTRA_USER_TAG") as? User
    }

    @JvmField
    val helperLazy = lazy { LoadingDialog(this) }
    @JvmField
    val loadingDialog = helperLazy

    lateinit var binding: InputFormBinding3

    private val disposables = DisposableBag(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDefaultDisplayHomeAsUpEnabled(true)
        }
        binding.submitButton.apply {
            // Stays disabled until the email stream hands true to SendMailButtonToggle.
            isEnabled = false
            setOnClickListener(ViewClickListener2(14, this@ResetPasswordActivity))
        }

        // メールアドレスの入力変化を購読する
        val emailChanges = EditTextFlows.textChanges(binding.editMail)
        // The inner layer wraps the email changes with DispatchListener, and the outer layer wraps
        // that with ResetPasswordListener.
        val checkedChanges = FilteredObservable(
            FilteredObservable(emailChanges, DispatchListener(9, this)),
            ResetPasswordListener(this)
        )
        // The as Boolean cast throws if a non-Boolean arrives. Adding the subscription to the bag
        // ties its end to onDestroy.
        disposables.add(checkedChanges.subscribe { SendMailButtonToggle(this).invoke(it as Boolean) })



        // The run branch is taken only when the user, its email, or the address is null. let
        // returns Unit, which is never null.
        userTagLazy?.email?.address?.let { email ->

            binding.editMail.setText(email)
            // Moves the cursor to the end. For example, a 12-character address gives selection 12.
            binding.editMail.setSelection(email.length)
        } ?: run {
            showSoftInput(binding.editMail)
        }


        // The same listener type that filters the email stream also observes success.
        viewModel.success.observe(this, ResetPasswordListener(this))
        viewModel.user.observe(this, TaggedCallback(7, this))

        lifecycle.addObserver(viewModel)
    }


    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    fun showEmailError(@StringRes errorMessageRes: Int) {
        // The error text goes on inputLayout, and focus moves to the email field it wraps.
        binding.inputLayout.error = getString(errorMessageRes)
        binding.editMail.requestFocus()
    }
}
