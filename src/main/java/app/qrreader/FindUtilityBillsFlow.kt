package app.qrreader

import androidx.lifecycle.MutableLiveData
import jp.elrirel.wallet.presentation.view.qr.QrReaderViewModel
import app.model.PaymentCode
import app.model.Result2
import app.repository.FindUtilityBillAction

/**
 * Checks a utility bill barcode with one request, with no parallel work.
 */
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
                FindUtilityBillAction(bill, viewModel.dependencies.dataSource, null)
            )
        // On success the loading indicator is hidden before the result is published. On failure
        // only the error event is set.
        when (result) {
            is Result2.Success -> {
                viewModel.loadingState.hide()
                (viewModel.utilityBillResult as MutableLiveData).value = result.value
            }
            is Result2.Failure -> {
                viewModel.errorEvent.value = result.error
            }
        }
    }
}
