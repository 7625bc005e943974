/*
 * Checks a raw utility-bill barcode through the data source and hands the outcome to the QR reader
 * view model. A success sets utilityBillResult with the bill value, and a failure sets errorEvent
 * with the error.
 */
package app.qrreader

import jp.elrirel.wallet.presentation.view.qr.QrReaderViewModel
import app.model.PaymentCode
import app.model.Result2
import app.repository.FindUtilityBillAction

class FindUtilityBillsFlow(
    private val viewModel: QrReaderViewModel,
    private val bill: PaymentCode.RawCode
) {
    /**
     * 請求書払いQR解析
     */
    suspend fun run() {
        // 請求書払いバーコードチェック
        val result = viewModel.dependencies.dataSource
            .execWithResultArgWalletNo(
                "納付書払いバーコードチェック",
                FindUtilityBillAction(bill, viewModel.dependencies.dataSource)
            )
        // The screen hides its loading indicator when the result or the error arrives.
        when (result) {
            is Result2.Success -> {
                viewModel.utilityBillResult.value = result.value
            }
            is Result2.Failure -> {
                // Each run sets exactly one of the two view-model values.
                viewModel.errorEvent.value = result.error
            }
        }
    }
}
