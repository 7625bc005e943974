/*
 * Function object for the phone route. It fetches account info in the LoginViewModel's coroutine
 * scope, then either builds a LoginResultHandler with the account or posts the error to the dialog
 * value.
 */
package app.auth.ui

import androidx.lifecycle.ViewModelProvider
import app.model.Result2
import jp.elrirel.wallet.presentation.view.account.login.LoginActivity
import jp.elrirel.wallet.presentation.view.account.login.LoginViewModel
import kotlinx.coroutines.launch

/**
 * After the phone route's login (call-in check) of a forgotten password: loads the account as the
 * mailed-code route does ([authCodeAuthenticateSecondStep]) and goes on with [LoginResultHandler].
 */
class PhoneLoginResult(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        // ViewModelProvider scoped to the activity returns the same LoginViewModel the activity
        // holds, so the posted error reaches the dialog it observes.
        val viewModel = ViewModelProvider(activity)[LoginViewModel::class.java]
        viewModel.launch {
            // postValue hands the error over to the main thread, since this branch runs inside the
            // launched coroutine.
            when (val result = viewModel.userRepository.fetchAccountInfo()) {
                is Result2.Success -> LoginResultHandler(activity, result.value).invoke()
                is Result2.Failure -> viewModel.mutableDialog.postValue(result.error)
            }
        }
    }
}
