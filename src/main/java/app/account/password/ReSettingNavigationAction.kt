/*
 * Picks the next screen after a password re-setting from the user2 that the view model loaded,
 * then finishes ReSettingPasswordActivity.
 */
package app.account.password

import android.content.Intent

import java.io.Serializable

import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.view.MainActivity
import jp.elrirel.wallet.presentation.view.account.login.LoginActivity
import jp.elrirel.wallet.presentation.view.account.password.ReSettingPasswordActivity

internal class ReSettingNavigationAction(
    private val activity: ReSettingPasswordActivity
) : (() -> Unit) {

    override fun invoke() {
        val user = activity.viewModel.user2

        // Only true goes to MainActivity. A null user2 and a false hasEmail both take the else
        // branch.
        when (user?.hasEmail) {

            true -> {
                val intent = Intent(activity, MainActivity::class.java)
                // The cast selects the Serializable overload of putExtra, which a bare null would
                // leave ambiguous.
                intent.putExtra("EXTRA_WALLET_TAG", null as Serializable?)
                activity.startActivity(intent)
            }

            else -> {
                val type = TransactionType.USER_ACCOUNT_PASSWORD_RESET_FOR_FORGOT
                val intent = Intent(activity, LoginActivity::class.java)
                intent.putExtra("EXTRA_TRANSACTION_TYPE_TAG", type)
                intent.putExtra("EXTRA_IS_NO_BALANCE_TAG", true)
                // type.code becomes the request code, so the returned result can be matched to the
                // forgot-password reset type.
                activity.startActivityForResult(intent, type.code)
            }
        }

        // Runs after either branch, so this screen closes whichever activity was started.
        activity.finish()
    }
}
