/*
 * Asks the daily-limit use case for the remaining balance. The limit counts as reached only when
 * exactly 0 remains, and a failed lookup reports it as not reached.
 */
package app.handlers

import app.model.Result2 as ApiResult
import jp.elrirel.wallet.presentation.view.payment.PaymentViewModel

class IsReachDayUsageLimitCoroutine(
    private val model: PaymentViewModel
) {
    suspend operator fun invoke() {
        val result = model.dailyLimitUseCase.getDailyRemainingBalance()

        if (result is ApiResult.Success) {
            model.reachDayUsageLimit.value = result.value == 0L
        } else if (result is ApiResult.Failure) {
            model.reachDayUsageLimit.value = false
        }
    }
}
