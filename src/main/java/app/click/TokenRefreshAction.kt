/*
 * Refreshes the token through the point service under a fixed label. On success it starts a user
 * refresh on the view model.
 */
package app.click

import app.model.Result2
import app.repository.TokenRefreshCoroutine
import jp.elrirel.wallet.presentation.view.MainViewModel

class TokenRefreshAction(private val model: MainViewModel) {
    suspend operator fun invoke() {
        when (
            val r = model.appComponent.pointService.execWithResult(
                "\u30C8\u30FC\u30AF\u30F3\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5",
                { TokenRefreshCoroutine(model.appComponent.pointService).tokenRefresh() }
            )
        ) {
            is Result2.Success -> model.launchUserRefresh()
            is Result2.Failure -> model.mutableError.value = r.error
        }
    }
}
