package app.qrreader

import app.model.PaymentCode
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.view.qr.QrReaderActivity
import kotlinx.coroutines.launch

/**
 * Takes the one code QrReaderActivity decodes: the scanner stays paused (onResume leaves it so)
 * until an error dialog resumes it, the code is parsed for the screen's TransactionType and the
 * matching reading flow publishes its result to the view model, which the activity's result
 * observers act on.
 */
class QrReadCallback(private val activity: QrReaderActivity) : BarcodeCallback {

    override fun barcodeResult(result: BarcodeResult) {
        activity.binding.barcodeView.pause()
        activity.suppressResume = true
        QrReaderActivity.vibrate(activity)

        val viewModel = activity.viewModel
        val type = activity.transactionType
        // Bill barcodes are read as they are; every other type reads the app's own code form.
        val code = PaymentCode.parse(result.text, type == TransactionType.PAYMENT_ACT_UTILITY_BILLS)
        viewModel.paymentCode = code
        when {
            type == TransactionType.PAYMENT && code is PaymentCode.NormalCode -> {
                activity.loadingDialog.show()
                viewModel.launch { FindByPaymentFlow(viewModel, result.text).run(this) }
            }
            type == TransactionType.RELOAD && code is PaymentCode.NormalCode -> {
                activity.loadingDialog.show()
                viewModel.launch { FindByReloadFlow(viewModel, code.accountNo).run(this) }
            }
            type == TransactionType.PAYMENT_ACT_UTILITY_BILLS && code is PaymentCode.RawCode -> {
                activity.loadingDialog.show()
                viewModel.launch { FindUtilityBillsFlow(viewModel, code).run() }
            }
            else -> activity.showScanError(R.string.qr_read_error_format)
        }
    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
    }
}
