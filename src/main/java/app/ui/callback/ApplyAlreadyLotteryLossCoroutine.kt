/*
 * Looks up the definitions for the campaign's code and, on success, publishes them and refreshes
 * the wallet; on failure only the error is published.
 */
package app.ui.callback

import app.model.Gift
import app.model.Result2
import jp.elrirel.wallet.presentation.view.reload.gift.GiftResultViewModel

suspend fun applyAlreadyLotteryLossCoroutine(viewModel: GiftResultViewModel, campaign: Gift) {
    when (val defineResult = viewModel.repository.findDefines(campaign.code)) {
        is Result2.Success -> {
            // Only the definitions are published; there is no apply result here.
            viewModel.mutableDefines.value = Pair(defineResult.value, null)
            // findWallet is called with the view model as its receiver, as the other callbacks do.
            with(viewModel) {
                findWallet()
            }
        }
        is Result2.Failure -> {
            viewModel.mutableError.value = defineResult.error
        }
    }
}
