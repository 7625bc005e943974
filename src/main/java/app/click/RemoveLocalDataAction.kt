package app.click

import app.model.Result
import app.repository.RemoveLocalDataCoroutine
import jp.elrirel.wallet.presentation.view.MainViewModel

/**
 * Runs the local-data removal and reports the outcome to the view model.
 */
class RemoveLocalDataAction(private val model: MainViewModel) {
    suspend operator fun invoke() {
        when (
            val r = model.couponUseCase.pointService.execWithComplete(
                title = "\u30A2\u30D7\u30EA\u5185\u30C7\u30FC\u30BF\u524A\u9664",
                function = RemoveLocalDataCoroutine(
                    pointService = model.couponUseCase.pointService
                )
            )
        ) {
            is Result.Empty -> model.mutableLocalDataRemoved.value = true
            is Result.Success -> model.mutableError.value = r.value
        }
    }
}
