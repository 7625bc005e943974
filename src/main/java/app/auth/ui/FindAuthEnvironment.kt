/*
 * Asks the phone-auth use case for the auth environment and posts it, or posts the failure as a
 * dialog; either one dismisses the fragment's loading dialog.
 */
package app.auth.ui

import app.model.Result2
import jp.elrirel.wallet.presentation.view.account.login.LoginViewModel

suspend fun LoginViewModel.findAuthEnvironment() {
    when (val result = phoneAuthUseCase.usePhoneAuth()) {
        is Result2.Success -> {
            mutableAuthEnvironment.postValue(result.value)
        }
        is Result2.Failure -> {
            mutableDialog.postValue(result.error)
        }
    }
}
