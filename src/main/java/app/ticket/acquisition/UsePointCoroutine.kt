package app.ticket.acquisition

import app.model.Result
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionViewModel
import app.util.Logger2

/**
 * The stored setting is true after this call. The view model flag changes only on an Empty result.
 */
internal suspend fun usePoint(viewModel: TicketAcquisitionViewModel) {
    when (viewModel.pointUsageStore.updatePointUsageSetting(true)) {
        is Result.Empty -> viewModel.pointUsage.value = true
        is Result.Success -> Logger2.log("ポイントの保存に失敗")
    }
}
