/*
 * Handles the send-mail action on the account setting screen. It logs an analytics event only when
 * the screen came from initial setup, then opens the attention screen and finishes the setting
 * screen.
 */
package app.listeners2

import android.content.Intent
import app.listeners.BundleUtils
import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.view.account.UserAccountAttentionActivity
import jp.elrirel.wallet.presentation.view.account.UserAccountSettingActivity

class SendMailSettingAction(private val activity: UserAccountSettingActivity) : () -> Unit {
    override fun invoke() {
        // Other transaction types skip the event and go straight to navigation.
        if (activity.transactionType == TransactionType.ACCOUNT_SETTING_FROM_INITIALIZE) {
            val bundle = BundleUtils.createBundle(
                "Firebase analytics イベント送信 first_flow_account_setting_send_mail 初回起動処理_アカウント登録（メール送信）実行",
                arrayOf<Any>(), "screen_name", "初回起動処理_アカウント登録（メール送信）実行"
            )
            activity.analytics.log("first_flow_account_setting_send_mail", bundle)
        }
        activity.startActivity(Intent(activity, UserAccountAttentionActivity::class.java))
        activity.finish()
    }
}
