/*
 * Reads from the settings object and stores a successful result in mutableCoupon. A failure's
 * error goes to mutableError and leaves the coupon value unchanged.
 */
package app.click

import app.model.Result2 as Result
import jp.elrirel.wallet.presentation.view.MainViewModel

class UserRefresher(private val viewModel: MainViewModel) {
    
    suspend fun refresh() {
        val result = viewModel.appComponent.settings.find()
        when (result) {
            is Result.Success -> viewModel.mutableCoupon.value = result.value
            is Result.Failure -> viewModel.mutableError.value = result.error
        }
    }
}
