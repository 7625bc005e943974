package app.account.password

import app.model.Result
import app.platform.ClientInfo
import app.repository.ResetPasswordContext
import jp.elrirel.wallet.presentation.view.account.password.ReSettingPasswordViewModel

/**
 * Success and error go to separate observables; a failed reset sets only mutableUser, leaving
 * mutableSuccess untouched so observers see no completion.
 */
suspend fun ReSettingPasswordViewModel.settingPassword(newPassword: String, request: ClientInfo) {
    when (val result = session.accountApi.execWithComplete(
        "パスワードリセット実行",
        ResetPasswordContext(request, session.accountApi, newPassword, null)
    )) {
        is Result.Empty -> mutableSuccess.value = true
        is Result.Failure -> mutableUser.value = result.error
    }
}
