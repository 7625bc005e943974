/*
 * Chooses the next startup step for InitializeActivity from the view model's settingsLoaded flag.
 */
package app.startup

import android.content.Intent
import jp.elrirel.wallet.presentation.view.account.attribute.UserAttributeRegisterActivity
import jp.elrirel.wallet.presentation.view.start.InitializeActivity

/**
 * [InitializeActivity] の次の手順へ進むアクション。
 *
 * - [invoke]: `settingsLoaded` が true の場合はユーザー属性登録画面を起動し、
 *   そうでない場合は [InitializeActivity.launchAccountSetting] を呼び出す。
 */
class InitializeNextStepAction(
    val activity: InitializeActivity
) : () -> Unit {
    override fun invoke() {
        // When settingsLoaded is true, user attribute registration opens through the activity's
        // registerLauncher. Otherwise account setting is launched.
        if (activity.viewModel.settingsLoaded) {
            activity.registerLauncher.launch(
                Intent(activity, UserAttributeRegisterActivity::class.java)
            )
        } else {
            activity.launchAccountSetting()
        }
    }
}
