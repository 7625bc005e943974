/*
 * Hosts the password-setting form and reacts to what its view model reports. onCreate inflates the
 * layout and sends each of the view model's four streams to a handler object: result and user both
 * go to PasswordSettingHandler, with 0 and 1 as its second argument. It then registers the view
 * model as a lifecycle observer so that the view model's check runs. showPasswordError and
 * showConfirmError put a message on a field's input layout and move focus to that field.
 */
package jp.elrirel.wallet.presentation.view.account.password

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractToolbarFormBinding
import disposable.DisposableBag
import jp.elrirel.toyamakankou.R
import app.listeners.LoadingDialog
import app.account.password.PasswordSettingBase
import app.account.password.PasswordSettingHandler
import app.account.password.PasswordSettingResultHandler
import app.account.password.PasswordSettingStepHandler
import app.account.password.editPassword
import app.account.password.editPasswordConfirm

class PasswordSettingActivity : PasswordSettingBase() {

    companion object {

        /**
         * Passed as the second handler argument for result and success; the user stream passes 1
         * instead.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * viewModels() creates the instance on first access and keeps it across configuration changes.
     */
    val viewModel: PasswordSettingViewModel by viewModels()
    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AbstractToolbarFormBinding

    @JvmField
    val disposables = DisposableBag(0)
    val helper by lazy { LoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before showPasswordError or showConfirmError, because both read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_password_setting)
        
        // With this activity as owner, updates arrive only while it is started, and the observer
        // is removed on destroy.
        viewModel.result.observe(this, PasswordSettingHandler(this, DEFAULT_VALUE ))
        viewModel.success.observe(this, PasswordSettingStepHandler(this, DEFAULT_VALUE ))
        viewModel.error.observe(this, PasswordSettingResultHandler(this))
        viewModel.user.observe(this, PasswordSettingHandler(this, 1))
        // Registering here is what makes the view model's onCreate run, and with it the Popinfo ID
        // and user check.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    fun showPasswordError(@StringRes errorMessageRes: Int) {
        // layout2 wraps the password field, so its error text shows under the field that gains
        // focus.
        binding.layout2.error = getString(errorMessageRes)
        binding.editPassword.requestFocus()
    }

    /** [showConfirmError] under the name the confirm-field handlers call. */
    fun showConfirmPasswordError(@StringRes errorMessageRes: Int) = showConfirmError(errorMessageRes)

    fun showConfirmError(@StringRes errorMessageRes: Int) {
        // layout1 pairs with the confirm field.
        binding.layout1.error = getString(errorMessageRes)
        binding.editPasswordConfirm.requestFocus()
    }
}
