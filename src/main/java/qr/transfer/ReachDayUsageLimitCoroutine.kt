/*
 * Derives reachDayUsageLimit from the daily remaining balance and wraps that check as a block the
 * view model can launch.
 */
package qr.transfer

import app.model.Result2 as Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectViewModel

/**
 * Only a remaining balance of exactly 0 gives true; any other balance, or a failed lookup, gives
 * false, and no error is set.
 */
suspend fun TransferSelectViewModel.isReachDayUsageLimit() {
    when (val result = dailyLimitUseCase.getDailyRemainingBalance()) {
        is Result.Success -> reachDayUsageLimit.value = result.value == 0L
        is Result.Failure -> reachDayUsageLimit.value = false
    }
}

class ReachDayUsageLimitCoroutine(
    private val viewModel: TransferSelectViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.isReachDayUsageLimit()
}
