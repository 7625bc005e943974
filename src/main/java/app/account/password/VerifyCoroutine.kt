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

    // The password reset only runs after email verification did not fail.
    when (val verifyResult = session.userRepository.execWithComplete(
        effect = emailVerify,
        requesting = VerifyEmailCoroutine(verify, session.userRepository, null)
    )) {

        is Result.Failure -> {
            mutableError.i(verifyResult.error)
        }


        else -> {
            val passwordVerify = "パスワードリセット実行"

            when (val passwordResult = session.userRepository.execWithComplete(
                effect = passwordVerify,
                requesting = ResetPasswordContinuation(
                    request, session.userRepository, newPassword, null
                )
            )) {
                is Result.Success -> {
                    // Success is signalled only after both verification and the reset succeed.
                    mutableSuccess.i(true)
                }

                is Result.Failure -> {
                    // A reset failure is reported the same way as a verification failure.
                    mutableError.i(passwordResult.error)
                }
            }
        }
    }
}
