/*
 * A no-argument callback that calls the my-page activity's launchPincode with the
 * USER_ACCOUNT_SETTING_FROM_VERIFY transaction type.
 */
package app.listeners2

import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.view.account.MyPageActivity

class MyPageTransitionAction(private val activity: MyPageActivity) : () -> Unit {
    override fun invoke() {
        activity.launchPincode(TransactionType.USER_ACCOUNT_SETTING_FROM_VERIFY)
    }
}
