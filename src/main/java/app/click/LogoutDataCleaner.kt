package app.click

import app.model.Result
import app.repository.RemoveLocalDataCoroutine
import jp.elrirel.wallet.presentation.view.MainViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LogoutDataCleaner(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the compiled callers use; the continuation argument is not used. */
    constructor(viewModel: MainViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = clean()

    private val uC = viewModel.couponUseCase
    
    suspend fun clean() {
        val pointService = uC.pointService
        // The deletion runs inside pointService with a label; Empty is success and Failure
        // carries the error.
        //ローカルデータ削除
        val result = pointService.execWithComplete("アプリ内データ削除", RemoveLocalDataCoroutine(pointService))
        when (result) {
            is Result.Empty -> {
                // Success only flags that an update is required; failure publishes the error
                // instead, so exactly one of the two is set.
                viewModel.mutableUpdateRequired.value = true
            }
            is Result.Failure -> {
                viewModel.mutableError.value = result.value
            }
        }
    }
}
