/*
 * Decides where to go after a successful login, based on the activity's transaction type and the
 * returned settings. For a forgot-password reset, it marks terms agreed and the tutorial finished
 * in preferences, then opens PIN setup or the main screen. Any other type returns RESULT_OK with a
 * success flag and closes the login activity.
 */
package app.auth.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.model.OverallSetting
import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.view.MainActivity
import jp.elrirel.wallet.presentation.view.account.login.LoginActivity
import jp.elrirel.wallet.presentation.view.account.login.LoginViewModel
import jp.elrirel.wallet.presentation.view.pincode.PincodeSettingActivity
import java.io.Serializable

class LoginResultHandler(
    private val activity: LoginActivity,
    private val result: OverallSetting,
) : () -> Unit {
    override fun invoke() {
        when (activity.transactionType) {
            TransactionType.USER_ACCOUNT_PASSWORD_RESET_FOR_FORGOT -> {
                // Logged in again from the start screen: the next launch asks the PIN, not the start screen.
                ViewModelProvider(activity)[LoginViewModel::class.java].userRepository.accountRepository.preferences.run { putBoolean(termAgreeKey, true); putBoolean(finishedTutorialKey, true) }
                // A null appSetting counts as true. For example, a null appSetting with
                // isPincodeSetting false opens PIN setup, while isDefaultUsePincodeMode false or
                // an existing PIN goes to the main screen.
                if ((result.appSetting?.isDefaultUsePincodeMode ?: true)
                    && !result.isPincodeSetting
                ) {
                    // Unlike the other two branches, this one leaves the login activity open.
                    activity.resultLauncher.launch(
                        Intent(activity, PincodeSettingActivity::class.java).apply {
                            putExtra(
                                "EXTRA_TAG",
                                TransactionType.USER_ACCOUNT_PASSWORD_RESET_FOR_FORGOT,
                            )
                        },
                    )
                } else {
                    val intent =
                        Intent(activity, MainActivity::class.java).apply {
                            // Puts the key with an explicit null value rather than leaving it out.
                            putExtra("EXTRA_WALLET_TAG", null as Serializable?)
                        }
                    activity.startActivity(intent)
                    // Finishing removes the login screen, so back from the main screen does not
                    // return to it.
                    activity.finish()
                }
            }
            else -> {
                // Hands RESULT_OK with KEY_LOGIN_SUCCESS set to true to whoever started this
                // activity for a result.
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        val bundle2 =
                            Bundle().apply {
                                putBoolean(
                                    "KEY_LOGIN_SUCCESS",
                                    true,
                                )
                            }
                        putExtras(bundle2)
                    },
                )
                activity.finish()
            }
        }
    }
}
