/*
 * Starts a reload from the confirm screen. It shows the loading dialog, builds a ReloadAmount from
 * the selected balance id and the entered amount, and launches reload with the view model as the
 * coroutine scope.
 */
package app.evvenex

import kotlinx.coroutines.launch
import app.model.ReloadAmount
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadConfirmFragment

class ReloadConfirmAction(
        private val fragment: MinaBankingReloadConfirmFragment
) : () -> Unit {
    override fun invoke() {
        fragment.loadingDialog.value.show()
        fragment.viewModel.run {
            // When amount has no value, no request is built and nothing is launched.
            amount.value?.run {
                val request = ReloadAmount(
                        balanceId = selectedId,
                        amount = this
                )
                launch {
                    reload(request)
                }
            }
        }
    }
}
