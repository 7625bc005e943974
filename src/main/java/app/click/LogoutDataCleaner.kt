package app.click

import app.model.CompletionResult
import app.repository.RemoveLocalDataCoroutine
import jp.elrirel.wallet.presentation.view.MainViewModel

class LogoutDataCleaner(private val viewModel: MainViewModel) {
    private val uC = viewModel.couponUseCase
    
    suspend fun clean() {
        val pointService = uC.pointService
        // The deletion runs inside pointService with a label, and its outcome is read as a
        // CompletionResult.
        val result = pointService("アプリ内データ削除") {
            //ローカルデータ削除
            RemoveLocalDataCoroutine(pointService).exec()
        }
        when (result) {
            is CompletionResult.Success -> {
                // Success only flags that an update is required; failure publishes the error
                // instead, so exactly one of the two is set.
                viewModel.mutableUpdateRequired.value = true
            }
            is CompletionResult.Failure -> {
                viewModel.mutableError.value = result.error
            }
        }
    }
}
