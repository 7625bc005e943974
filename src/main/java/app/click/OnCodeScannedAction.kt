/*
 * Shows the activity's helper, then passes the scanned code unchanged to the view model's
 * submitCode.
 */
package app.click

import jp.elrirel.wallet.presentation.view.MainActivity

class OnCodeScannedAction(private val activity: MainActivity) : (String) -> Unit {
    override fun invoke(code: String) {
        activity.helper.show()
        activity.mainViewModel.submitCode(code)
    }
}
