package app.ticket.acquisition

import app.model.Result
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionViewModel
import app.util.Logger2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The stored setting is false after this call. The view model flag changes only on an Empty
 * result.
 */
internal suspend fun unUsePoint(viewModel: TicketAcquisitionViewModel) {
    when (viewModel.pointUsageStore.updatePointUsageSetting(false)) {
        is Result.Empty -> viewModel.pointUsage.value = false
        is Result.Failure -> Logger2.log("ポイントの保存に失敗")
    }
}

/**
 * Runs [unUsePoint] as a launch block for the view model; the second argument is not used.
 */
class UnUsePointCoroutine(
    private val viewModel: TicketAcquisitionViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = unUsePoint(viewModel)
}
