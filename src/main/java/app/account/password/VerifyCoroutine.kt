/*
 * Finishes the emailed verification and then sets the new password. The verify code is checked
 * first through VerifyEmailCoroutine. Only when that step does not fail does the reset run with
 * the client info and the new password. A failure at either step posts its error to mutableError,
 * and a completed reset posts true to mutableSuccess.
 */
package app.account.password

import app.model.Result
import app.repository.ResetPasswordContinuation
import app.repository.VerifyEmailCoroutine
import app.platform.ClientInfo
import jp.elrirel.wallet.presentation.view.account.password.PasswordSettingViewModel

internal suspend fun PasswordSettingViewModel.verifyCoroutine(
    verify: String, newPassword: String, request: ClientInfo
) {
    val emailVerify = "メールアドレス認証"

    when (val verifyResult = session.settings.execWithComplete(
        emailVerify,
        VerifyEmailCoroutine(verify, session.settings)::verifyEmail
    )) {

        is Result.Failure -> {
            mutableError.postValue(verifyResult.value)
        }


        else -> {
            val passwordVerify = "パスワードリセット実行"

            when (val passwordResult = session.settings.execWithComplete(
                passwordVerify,
                ResetPasswordContinuation(
                    request, session.settings, newPassword
                )
            )) {
                is Result.Empty -> {
                    mutableSuccess.postValue(true)
                }

                is Result.Failure -> {
                    mutableError.postValue(passwordResult.value)
                }
            }
        }
    }
}
