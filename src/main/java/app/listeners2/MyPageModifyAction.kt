/*
 * A no-argument callback that starts the account modify screen from the my-page activity with an
 * explicit intent, without finishing the my-page activity.
 */
package app.listeners2

import android.content.Intent
import jp.elrirel.wallet.presentation.view.account.MyPageActivity
import jp.elrirel.wallet.presentation.view.account.modify.UserAccountModifyActivity

class MyPageModifyAction(private val activity: MyPageActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, UserAccountModifyActivity::class.java))
    }
}
