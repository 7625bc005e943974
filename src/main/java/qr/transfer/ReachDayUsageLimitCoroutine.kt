package qr.transfer

import app.model.Result

import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectViewModel

/**
 * Sets the flag only when the remaining balance is exactly zero; a failed lookup clears it.
 */
suspend fun TransferSelectViewModel.isReachDayUsageLimit() {
    when (val result = dailyLimitUseCase.getDailyRemainingBalance()) {
        is Result.Success -> reachDayUsageLimit.value = result.value == 0L
        is Result.Failure -> reachDayUsageLimit.value = false
    }
}
