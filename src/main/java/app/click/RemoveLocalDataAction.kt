/*
 * Runs the local-data removal through the point service under a fixed label, then reports the
 * outcome through the view model's observable state.
 */
package app.click

import app.model.Result
import app.repository.RemoveLocalDataCoroutine
import jp.elrirel.wallet.presentation.view.MainViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RemoveLocalDataAction(private val model: MainViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the compiled callers use; the continuation argument is not used. */
    constructor(model: MainViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(model)

    /**
     * The coroutine scope passed in is ignored, so both entry points run the same body.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        when (
            val r = model.couponUseCase.pointService.execWithComplete(
                "\u30A2\u30D7\u30EA\u5185\u30C7\u30FC\u30BF\u524A\u9664",
                RemoveLocalDataCoroutine(model.couponUseCase.pointService)
            )
        ) {
            is Result.Empty -> model.mutableLocalDataRemoved.value = true
            is Result.Failure -> model.mutableError.value = r.value
        }
    }
}
