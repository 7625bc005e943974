package app.ticket.acquisition

import app.model.Result2
import app.model.User
import app.core.v0_2
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.util.Logger2

/**
 * Loads the wallet and the point setting together. Results are published only when both succeed.
 */
internal suspend fun CoroutineScope.prepareAcquisition(
    viewModel: TicketAcquisitionViewModel,
    acquisitionTimeoutMinutes: Long,
) {
    // Both loads start at once. If the wallet fails, the function returns early and the point load
    // keeps running in this scope, but its result is ignored.
    val walletDeferred = async { viewModel.stores.sessionStore.getWallet() }
    val isPointUseDeferred = async { viewModel.pointUsageStore.getPointUsageSetting() }

    val wallet = when (val result = walletDeferred.await()) {
        is Result2.Success -> result.value
        is Result2.Failure -> {
            // エラー
            viewModel.error.i(result.error)
            return
        }
    }

    val isPointUse = isPointUseDeferred.await()
    when (isPointUse) {
        is Result2.Success -> {
            val user = User.withUsePoint(wallet.identity, isPointUse.value)
            // The timer runs in the view model's scope, not this one, so it outlives this call. It
            // starts only after both loads succeed.
            viewModel.launch {
                // Converts minutes to milliseconds, for example 5 becomes 300000.
                v0_2.f(acquisitionTimeoutMinutes * 60 * 1000)
                Logger2.a("購入画面に入ってから一定時間経過しました。")
                viewModel.timedOut.i(true)
            }
            viewModel.pointUsage.i(isPointUse.value)
            // The wallet is published after the point setting, with its identity replaced by the
            // point-aware user.
            viewModel.wallet.i(wallet.withIdentity(user))
        }
        is Result2.Failure -> {
            // エラー
            viewModel.error.i(isPointUse.error)
        }
    }
}
