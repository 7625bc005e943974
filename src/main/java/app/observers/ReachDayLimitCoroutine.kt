/*
 * Sets reachDayLimit to true only when the remaining daily balance is exactly 0, and a failed
 * lookup counts as not reached.
 */
package app.observers

import app.model.Result2
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentViewModel

/**
 * コルーチン：１日の決済上限に達しているかを調べる
 */
suspend fun UrlPaymentViewModel.isReachDayUsageLimit() {
    when (val result = dailyLimitUseCase.getDailyRemainingBalance()) {
        is Result2.Success -> {
            reachDayLimit.value = result.value == 0L
        }
        is Result2.Failure -> {
            reachDayLimit.value = false
        }
    }
}
