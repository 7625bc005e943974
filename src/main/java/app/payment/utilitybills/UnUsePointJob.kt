package app.payment.utilitybills

import app.model.Result
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsViewModel
import app.util.Logger2 as Logger

class UnUsePointJob(
    private val viewModel: ActPayUtilityBillsViewModel
) {
    suspend fun run() {
        // Only Result.Empty sets loadingData to false. Result.Failure only logs, and any other
        // result changes nothing.
        when(viewModel.billUseCase.updatePointUsageSetting(false)) {
            is Result.Empty -> {
                viewModel.loadingData.value = false
            }
            is Result.Failure -> {
                Logger.debug("ポイントの保存に失敗")
            }
        }
    }
}
