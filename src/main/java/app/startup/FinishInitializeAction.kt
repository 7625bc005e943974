/*
 * Wraps finishing the held InitializeActivity as a no-argument callback.
 */
package app.startup

import jp.elrirel.wallet.presentation.view.start.InitializeActivity

/**
 * [InitializeActivity] を終了するアクション。
 */
class FinishInitializeAction(
    val activity: InitializeActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
