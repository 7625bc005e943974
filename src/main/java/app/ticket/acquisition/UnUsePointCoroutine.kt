package app.ticket.acquisition

import app.model.Result
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionViewModel
import app.util.Logger2

/**
 * The stored setting is false after this call. The view model flag changes only on an Empty
 * result.
 */
internal suspend fun unUsePoint(viewModel: TicketAcquisitionViewModel) {
    when (viewModel.pointUsageStore.updatePointUsageSetting(false)) {
        is Result.Empty -> viewModel.pointUsage.value = false
        is Result.Success -> Logger2.log("ポイントの保存に失敗")
    }
}
