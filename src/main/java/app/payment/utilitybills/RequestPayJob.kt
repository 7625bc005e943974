/*
 * Sends a utility bill payment: it writes the chosen amounts into the bill, runs the request with
 * the data source's wallet number, and writes the outcome into the view model.
 */
package app.payment.utilitybills

import app.model.PaymentAmounts
import app.model.Result2
import app.model.UtilityBills
import app.repository.PayRequester
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsViewModel

/**
 * 納付書納付タスク
 */
class RequestPayJob(
    private val payInfo : UtilityBills,
    private val selection: PaymentAmounts,
    private val viewModel: ActPayUtilityBillsViewModel
)  {

    suspend fun run() {
        // 選択した支払額を設定する
        payInfo.inputAmount = selection

        // ウォレット番号つきで支払い依頼実行
        when (val result = viewModel.repository.dataSource
            .execWithResultArgWalletNo("納付書払い") { PayRequester(it, payInfo, viewModel.repository.dataSource).load() }) {
            is Result2.Success -> {
                // A success stores the response in amountData and sets errorData to true; a
                // failure only sets selectedData.
                viewModel.amountData.value = result.value
                viewModel.errorData.value = true
            }
            is Result2.Failure -> {
                viewModel.selectedData.value = result.error
            }
        }
    }

}
