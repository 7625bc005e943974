/*
 * Opens the user account settings screen from the main activity. It passes a login transaction
 * type and whether the loaded account is depleted.
 */
package app.click

import android.content.Intent
import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.view.MainActivity
import jp.elrirel.wallet.presentation.view.account.UserAccountSettingActivity

class AccountSettingOpener(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // Does nothing when no account has been loaded into the view model yet.
        activity.mainViewModel.account.value?.let { account ->
            val isNoBalance = account.isDepleted()
            val intent = Intent(activity, UserAccountSettingActivity::class.java)
            intent.putExtra("EXTRA_TRANSACTION_TYPE_TAG", TransactionType.USER_ACCOUNT_LOGIN)
            intent.putExtra("EXTRA_IS_NO_BALANCE_TAG", isNoBalance)
            activity.startActivity(intent)
        }
    }
}
