/*
 * Fetches the per-environment feature switches through the account repository and copies four of
 * them into view model values. For example, usePhoneAuth goes to mutableTermsAccepted and
 * useRallyFeature goes to mutableNetworkOk.
 */
package app.click

import app.model.Result2 as Result
import app.repository.EnvironmentCoroutine
import jp.elrirel.wallet.presentation.view.MainViewModel

class EnvironmentLoader(private val viewModel: MainViewModel) {
    
    suspend fun load() {
        // 環境毎の機能使用有無取得
        val accountRepository = viewModel.appComponent.accountRepository
        when (val result = accountRepository.execWithResult("環境毎の機能使用有無の取得", EnvironmentCoroutine(accountRepository))) {
            is Result.Success -> {
                val environment = result.value
                viewModel.mutableTermsAccepted.value = environment.usePhoneAuth
                viewModel.mutableShowTutorial.value = environment.useTicketFeature
                viewModel.mutableNetworkOk.value = environment.useRallyFeature
                viewModel.usePremiumCoupon.value = environment.usePremiumCoupon
            }
            is Result.Failure -> {
                viewModel.mutableTermsAccepted.value = false
                viewModel.mutableShowTutorial.value = false
                viewModel.mutableNetworkOk.value = false
                viewModel.usePremiumCoupon.value = false
            }
        }
    }
}
