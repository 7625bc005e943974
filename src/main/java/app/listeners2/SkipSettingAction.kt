/*
 * Handles skipping account setting. It logs an analytics event only when the screen came from
 * initial setup, then reports RESULT_OK and finishes the screen.
 */
package app.listeners2

import android.app.Activity
import app.listeners.BundleUtils
import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.view.account.UserAccountSettingActivity

class SkipSettingAction(private val activity: UserAccountSettingActivity) : () -> Unit {
    override fun invoke() {
        if (activity.transactionType == TransactionType.ACCOUNT_SETTING_FROM_INITIALIZE) {
            val bundle = BundleUtils.createBundle(
                "Firebase analytics イベント送信 first_flow_account_setting_skip 初回起動処理_アカウント登録スキップ",
                arrayOf<Any>(), "screen_name", "初回起動処理_アカウント登録スキップ"
            )
            activity.analytics.log("first_flow_account_setting_skip", bundle)
        }
        // The result is set before finish so that it is delivered to the activity that started
        // this screen.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
