/*
 * Loads the wallet and the point-usage setting concurrently, then fills the view model and starts
 * a timeout timer. A wallet failure sets error and returns at once. A setting failure sets error
 * and leaves wallet, pointUsage and the timer untouched.
 */
package app.ticket.acquisition

import app.model.Result2
import app.model.User
import app.model.User.Companion.withUsePoint
import kotlinx.coroutines.delay
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.util.Logger2

internal suspend fun CoroutineScope.prepareAcquisition(
    viewModel: TicketAcquisitionViewModel,
    acquisitionTimeoutMinutes: Long,
) {
    // Both loads start before either is awaited, so they run in parallel.
    val walletDeferred = async { viewModel.stores.getWallet() }
    val isPointUseDeferred = async { viewModel.pointUsageStore.getPointUsageSetting() }

    val wallet = when (val result = walletDeferred.await()) {
        is Result2.Success -> result.value
        is Result2.Failure -> {
            // エラー
            viewModel.error.value = result.error
            return
        }
    }

    val isPointUse = isPointUseDeferred.await()
    when (isPointUse) {
        is Result2.Success -> {
            val user = (wallet.identity as User).withUsePoint(isPointUse.value)
            viewModel.launch {
                // Converts minutes to milliseconds: 5 minutes gives 5 * 60 * 1000 = 300000 ms.
                // Because it is launched on the view model and not on this scope, this function
                // returns without waiting for it.
                delay(acquisitionTimeoutMinutes * 60 * 1000)
                Logger2.log("購入画面に入ってから一定時間経過しました。")
                viewModel.timedOut.value = true
            }
            viewModel.pointUsage.value = isPointUse.value
            viewModel.wallet.value = wallet.copy(identity = user)
        }
        is Result2.Failure -> {
            // エラー
            viewModel.error.value = isPointUse.error
        }
    }
}
