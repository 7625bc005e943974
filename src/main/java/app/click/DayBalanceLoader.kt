/*
 * Sets the view model's tutorialShown flag to true only when the daily remaining balance reads
 * exactly zero; it sets the flag to false when the read fails.
 */
package app.click

import app.model.Result2 as Result
import jp.elrirel.wallet.presentation.view.MainViewModel

class DayBalanceLoader(private val model: MainViewModel) {
    
    suspend fun load() {
        val remainingBalance = model.rewardUseCase.getDailyRemainingBalance()
        model.tutorialShown = when (remainingBalance) {
            is Result.Success -> remainingBalance.value == 0L
            is Result.Failure -> false
        }
    }
}
