/*
 * Logs a fixed message, then asks the activity's main view model to refresh the token. It takes no
 * input and returns nothing.
 */
package app.click

import app.util.Logger2
import jp.elrirel.wallet.presentation.view.MainActivity

class DeepLinkTokenRefreshAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        Logger2.log("HOME\u753B\u9762\u3067\u30C8\u30FC\u30AF\u30F3\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5\u3092\u884C\u3044\u307E\u3059\u3002\uFF08DeepLink\u4F7F\u7528\u6642\uFF09")
        activity.mainViewModel.tokenRefresh()
    }
}
