/*
 * Closes the splash activity when run as a no-argument callback.
 */
package app.startup

import jp.elrirel.wallet.presentation.view.start.SplashActivity

class FinishAction(
    private val activity: SplashActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
