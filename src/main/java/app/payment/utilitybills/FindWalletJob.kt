/*
 * Loads the wallet and then the point-usage setting, and writes the results into the view model.
 * Only when both succeed does billsData get a copy of the wallet whose identity carries the
 * setting, and loadingData get the setting itself. The first failure is written to selectedData
 * and ends the job.
 */
package app.payment.utilitybills

import app.model.Result2
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsViewModel

/**
 * ウォレットとポイント利用設定を取得
 */
class FindWalletJob(
    private val viewModel: ActPayUtilityBillsViewModel
)  {

    suspend fun run() {
        when (val userResult = viewModel.repository.walletRepository.findWallet()) {
            is Result2.Success -> {
                // ここで確認できたウォレットオブジェクトを後に引き継ぐ
                val newBillWallet = userResult.value

                // This call runs only after the wallet loads, so a wallet failure skips it.
                val setting = viewModel.billUseCase.getPointUsageSetting()
                when(setting) {
                    is Result2.Success -> {
                        val usePoint = setting.value
                        val identity = userResult.value.identity
                        val copied = newBillWallet.copy(
                            identity = identity.withUsePoint(usePoint)
                        )
                        viewModel.billsData.value = copied
                        viewModel.loadingData.value = setting.value
                    }
                    is Result2.Failure -> {
                        viewModel.selectedData.value = setting.error
                    }
                }
            }
            is Result2.Failure -> {
                viewModel.selectedData.value = userResult.error
            }
        }
    }
}
