/*
 * Sets reachDayLimitLiveData to whether the daily remaining balance is exactly zero: 0L gives
 * true, 500L gives false.
 */
package app.ticket.acquisition

import androidx.lifecycle.viewModelScope
import app.model.Result2
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionViewModel
import kotlinx.coroutines.launch

fun TicketAcquisitionViewModel.isReachDayUsageLimitCoroutine(){
    viewModelScope.launch {
        dailyLimitUseCase.getDailyRemainingBalance().let {
            if (it is Result2.Success) {
                reachDayLimitLiveData.value = it.value == 0L
            } else if (it is Result2.Failure) {
                // A failed lookup reports the limit as not reached.
                reachDayLimitLiveData.value = false
            }
        }
    }
}
