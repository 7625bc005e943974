/*
 * Saves point usage as on, and only on success sets the view model's usePoint flag to true, while
 * a failure is only logged.
 */
package app.handlers

import app.util.Logger2 as Logger
import app.model.Result as CompletionResult
import jp.elrirel.wallet.presentation.view.payment.PaymentViewModel

class UsePointCoroutine(private val viewModel: PaymentViewModel) {
    suspend operator fun invoke() {
        when (viewModel.pointUsageUseCase.updatePointUsageSetting(true)) {
            is CompletionResult.Empty -> viewModel.usePointLiveData.value = true
            is CompletionResult.Failure -> Logger.log("ポイントの保存に失敗")
        }
    }
}
