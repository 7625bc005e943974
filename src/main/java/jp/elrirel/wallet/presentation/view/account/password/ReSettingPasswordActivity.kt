/*
 * Hosts the password re-setting form. onCreate inflates the layout and attaches handlers to the
 * view model's result, success and user streams. It then registers the view model as a lifecycle
 * observer and shows the loading dialog while the view model runs its Popinfo ID and token check.
 * The two show methods set error text on an input layout and move focus to the matching field.
 */
package jp.elrirel.wallet.presentation.view.account.password

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import app.databinding.SearchToolbarBinding
import disposable.DisposableBag
import jp.elrirel.toyamakankou.R
import app.listeners.LoadingDialog
import app.account.password.PasswordInputHandler
import app.account.password.ReSettingPasswordBase
import app.account.password.ReSettingPasswordHandler
import app.account.password.ReSettingPasswordListener
import app.account.password.editPassword
import app.account.password.editPasswordConfirm

class ReSettingPasswordActivity : ReSettingPasswordBase() {

    companion object {

        /**
         * Passed as the second argument to ReSettingPasswordHandler and PasswordInputHandler.
         */
        const val DEFAULT_VALUE = 0
        const val INIT_FLAG = 0
    }

    /**
     * Created on first access through viewModels() and kept across configuration changes.
     */
    val viewModel: ReSettingPasswordViewModel by viewModels()
    lateinit var binding: SearchToolbarBinding

    @JvmField
    val disposables = DisposableBag(0)
    val helper by lazy { LoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any error method reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_re_setting_password)

        viewModel.result.observe(this, ReSettingPasswordHandler(this,DEFAULT_VALUE))
        viewModel.success.observe(this, ReSettingPasswordListener(this))
        // The user stream carries ApiErrorHandler values that the view model posts after a
        // successful user fetch.
        viewModel.user.observe(this, PasswordInputHandler(this, DEFAULT_VALUE))


        lifecycle.addObserver(viewModel)
        // This first access to helper builds the dialog, and show() displays it while the view
        // model starts its check.
        helper.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the bag after the superclass has finished destroying the activity.
        disposables.clear()
    }

    fun showPasswordError(@StringRes errorMessageRes: Int) {
        // inputLayoutTwo wraps the password field that then gains focus.
        binding.inputLayoutTwo.error = getString(errorMessageRes)
        binding.editPassword.requestFocus()
    }

    /** [showConfirmError] under the name the confirm-field handlers call. */
    fun showConfirmPasswordError(@StringRes errorMessageRes: Int) = showConfirmError(errorMessageRes)

    fun showConfirmError(@StringRes errorMessageRes: Int) {
        // inputLayoutOne pairs with the confirm field.
        binding.inputLayoutOne.error = getString(errorMessageRes)
        binding.editPasswordConfirm.requestFocus()
    }
}
