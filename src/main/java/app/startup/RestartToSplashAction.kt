/*
 * Ends the current flow after returning from PIN setting by starting SplashActivity and finishing
 * the StartActivity.
 */
package app.startup

import android.content.Intent
import jp.elrirel.wallet.presentation.view.start.SplashActivity
import jp.elrirel.wallet.presentation.view.start.StartActivity
import app.util.Logger2

/**
 * PINコード設定から戻ってきた際に一旦フローを終了し、[SplashActivity] から起動し直すアクション。
 */
class RestartToSplashAction(
    val activity: StartActivity
) : () -> Unit {
    override fun invoke() {
        Logger2.log("PINコード設定から戻ってきたので一旦フローを終了します。")
        // Splash画面から起動し直す。
        activity.startActivity(Intent(activity, SplashActivity::class.java))
        // Finishing after starting Splash takes this activity off the back stack, so going back
        // does not return to it.
        activity.finish()
    }
}
