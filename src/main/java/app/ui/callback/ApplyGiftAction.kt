/*
 * Callback that shows the progress bar, applies the confirmed gift in a coroutine launched on the
 * view model, and publishes the stored definitions paired with the apply result before refreshing
 * the wallet; a failed apply publishes only the error.
 */
package app.ui.callback

import android.view.View
import app.model.ConfirmResult
import app.model.Result2
import jp.elrirel.wallet.model.GiftResultDefines
import jp.elrirel.wallet.presentation.view.reload.gift.GiftResultActivity
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ApplyGiftAction(
    private val activity: GiftResultActivity,
    private val info: ConfirmResult,
    private val defines: GiftResultDefines
) : Function0<Unit> {
    override fun invoke() {
        activity.binding.progressBar.visibility = View.VISIBLE

        with(activity.viewModel) {
            val campaign = info.gift
            launch {
                val applyDeferred = async { repository.applyGift(campaign) }
                when (val result = applyDeferred.await()) {
                    is Result2.Success -> {
                        // The qualified this selects the definitions passed to this callback, not
                        // a member of the view model.
                        mutableDefines.value = Pair(this@ApplyGiftAction.defines, result.value)
                        findWallet()
                    }
                    is Result2.Failure -> {
                        mutableError.value = result.error
                    }
                }
            }
        }
    }
}
