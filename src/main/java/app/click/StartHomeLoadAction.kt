/*
 * Asks the main view model to refresh the home screen and does nothing else.
 */
package app.click

import jp.elrirel.wallet.presentation.view.MainActivity

class StartHomeLoadAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.mainViewModel.refreshHomeScreen()
    }
}
