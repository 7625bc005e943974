/*
 * Routes a campaign tap by first checking the user's state, then handing the campaign to the first
 * handler in the list whose isApplicable accepts it, so list order decides which handler wins.
 * Identity verification is checked before phone verification, and each failed check shows one
 * dialog and stops. If no handler applies, the user is asked to update the app.
 */
package app.model

import app.click.OpenAppStoreAction
import app.dialog.ErrorDialogBuilder
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.Campaign
import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.view.MainActivity

class CampaignHandlers(val handlers: List<CampaignHandler>) {

    fun handle(activity: MainActivity, campaign: Campaign, attribute: CampaignAttribute) {
        // 本人確認が必要なキャンペーンで未認証の場合
        if (campaign.isIdentityVerificationRequired) {
            val user = attribute.user
            // A null user counts as unverified; users with an email get the verification dialog,
            // and the others get the login dialog.
            if (user == null || !user.isVerified) {
                if (user != null && user.hasEmail) {
                    activity.showNotVerifiedDialog(TransactionType.BANNER_CAMPAIGN)
                } else {
                    activity.showNotVerifiedLoginDialog()
                }
                return
            }
        }
        // 電話番号認証が必要なキャンペーンで未認証の場合
        if (campaign.type == "drawingApply") {
            val user = attribute.user
            if (user == null || !user.isPhoneVerified) {
                if (user != null && user.hasEmail) {
                    activity.showNotPhoneVerifiedDialog()
                } else {
                    activity.showNotLoginPhoneVerifiedDialog()
                }
                return
            }
        }

        // ──────────────────────────────────────────────────
        // 各種ハンドラー判定とハンドル実行
        // ──────────────────────────────────────────────────

        handlers.firstOrNull { it.isApplicable(campaign) }
                ?.run { handle(activity, campaign, attribute) }
                ?: run { // アプリのバージョンアップを促す
                    // This is reached only when no handler accepts the campaign; the positive
                    // button opens the app store through OpenAppStoreAction.
                    val builder = ErrorDialogBuilder(activity)
                    builder.setFormattedMessage(R.string.app_version_up_dialog_message)
                    builder.positiveAction = OpenAppStoreAction(activity)
                    builder.hasNegativeButton = true
                    builder.show()
                }
    }
}
