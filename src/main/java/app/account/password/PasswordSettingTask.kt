/*
 * Runs the password reset through the settings executor and reports the outcome to the view model.
 */
package app.account.password

import app.model.Result
import app.platform.ClientInfo
import app.repository.ResetPasswordContinuation
import jp.elrirel.wallet.presentation.view.account.password.ReSettingPasswordViewModel

suspend fun ReSettingPasswordViewModel.settingPassword(newPassword: String, request: ClientInfo) {
    // An Empty result means the reset completed, so success is posted as true; a Failure posts its
    // value to mutableUser instead.
    when (val result = session.settings.execWithComplete(
        "パスワードリセット実行",
        ResetPasswordContinuation(request, session.settings, newPassword)
    )) {
        is Result.Empty -> mutableSuccess.postValue(true)
        is Result.Failure -> mutableUser.postValue(result.value)
    }
}
