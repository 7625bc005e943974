/*
 * Saves point usage as off, and only on success sets the view model's usePoint flag to false,
 * while a failure is only logged.
 */
package app.handlers

import app.util.Logger2 as Logger
import app.model.Result as CompletionResult
import jp.elrirel.wallet.presentation.view.payment.PaymentViewModel

class UnUsePointCoroutine(private val viewModel: PaymentViewModel) {
    suspend operator fun invoke() {
        when (viewModel.pointUsageUseCase.updatePointUsageSetting(false)) {
            is CompletionResult.Empty -> viewModel.usePointLiveData.value = false
            is CompletionResult.Failure -> Logger.log("ポイントの保存に失敗")
        }
    }
}
