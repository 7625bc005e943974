/*
 * Fetches a campaign's definitions and confirm message in parallel and publishes them together as
 * the gift result pair; either failure publishes only that error.
 */
package app.ui.callback

import app.model.Gift
import app.model.Result2
import jp.elrirel.wallet.presentation.view.reload.gift.GiftResultViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.confirmCoroutine(viewModel: GiftResultViewModel, campaign: Gift) {
    // Both requests run concurrently; the definitions are awaited first.
    val infoDef = async { viewModel.repository.findDefines(campaign.code) }
    val confirmDef = async { viewModel.repository.loadConfirmMessage(campaign) }

    val defines = when (val defineResult = infoDef.await()) {
        is Result2.Success -> defineResult.value
        is Result2.Failure -> {
            viewModel.mutableError.value = defineResult.error
            // Returning here leaves the confirm request unread, so neither its success nor its
            // failure is published.
            return
        }
    }

    when (val confirmResult = confirmDef.await()) {
        is Result2.Success -> {
            // When toApply is false the wallet refresh is started first; the pair is published in
            // both cases.
            if (!confirmResult.value.toApply) {
                with(viewModel) {
                    findWallet()
                }
            }
            viewModel.mutableGiftResult.value = Pair(defines, confirmResult.value)
        }
        is Result2.Failure -> {
            viewModel.mutableError.value = confirmResult.error
        }
    }
}
