/*
 * Handles each barcode decoded by the QR reader activity. It first pauses scanning, sets
 * suppressResume and vibrates, then parses the text for the activity's transaction type and stores
 * it as the view model's paymentCode. Depending on the branch, it either sets a result LiveData
 * directly, or shows the loading dialog and launches a repository call or flow in the view model's
 * scope. A code that fits no branch shows the format error.
 */
package app.qrreader

import app.model.PaymentCode
import app.model.Result
import app.model.Result2
import app.repository.CampaignQrRegisterSuspendLambda
import app.repository.RegisterQrDataAction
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
 * code, or the matching reading flow's result, is published to the view model, which the
 * activity's result observers act on (payment, reload, card reload, URL payment, coupon, gift,
 * campaign QR, Seven Bank ATM, utility bills).
 */
class QrReadCallback(private val activity: QrReaderActivity) : BarcodeCallback {

    override fun barcodeResult(result: BarcodeResult) {
        // Pausing first means no second code arrives while this one is handled.
        activity.binding.barcodeView.pause()
        // Only ScannerResetAction clears this again.
        activity.suppressResume = true
        QrReaderActivity.vibrate(activity)

        val viewModel = activity.viewModel
        val type = activity.transactionType
        // Bill barcodes are read as they are; every other type reads the app's own code form.
        val code = PaymentCode.parse(result.text, type == TransactionType.PAYMENT_ACT_UTILITY_BILLS)
        // The code is stored before branching, so every branch, the error one included, leaves the
        // parsed code on the view model.
        viewModel.paymentCode = code
        // Branches are tested top to bottom, and only the first match runs.
        when {
            // A merchant's code names the merchant's wallet; a URL code, a URL payment's invoice
            // or a coupon (".../coupon?cd="), which the coupon screen reads from the payment QR.
            type == TransactionType.PAYMENT && code is PaymentCode.NormalCode -> {
                activity.loadingDialog.show()
                // The code's account number goes to FindByPaymentFlow, which runs in the view
                // model's scope.
                viewModel.launch { FindByPaymentFlow(viewModel, code.accountNo).run(this) }
            }
            type == TransactionType.PAYMENT && code is PaymentCode.UrlPaymentCode ->
                viewModel.urlPaymentCodeResult.value = code
            // Only a URL whose last path segment is exactly "coupon" matches. If the cd parameter
            // is absent, getQueryParameter gives null and that null is posted.
            type == TransactionType.PAYMENT && code is PaymentCode.UrlCode &&
                android.net.Uri.parse(code.url).lastPathSegment == "coupon" ->
                viewModel.messageResult.value = android.net.Uri.parse(code.url).getQueryParameter("cd")
            // Reload codes take the same path as payment codes but go to FindByReloadFlow instead.
            type == TransactionType.RELOAD && code is PaymentCode.NormalCode -> {
                activity.loadingDialog.show()
                viewModel.launch { FindByReloadFlow(viewModel, code.accountNo).run(this) }
            }
            // A prepaid card's code is its card number.
            type == TransactionType.RELOAD_FROM_CARD ->
                viewModel.prepaidCardResult.value = PaymentCode.PrepaidCardCode(result.text)
            // This must come before the next branch, which also matches APPLY_CAMPAIGN. Swapping
            // them would register gift codes as campaign QRs.
            type == TransactionType.APPLY_CAMPAIGN && code is PaymentCode.GiftCode ->
                viewModel.giftCodeResult.value = code
            // Any other code read for a campaign is a campaign QR, registered for the wallet.
            type == TransactionType.APPLY_CAMPAIGN || type == TransactionType.READ_SETAGAYA_IN_ADVANCE_CAMPAIGN_QR -> {
                activity.loadingDialog.show()
                val repository = viewModel.campaignQrRepository
                viewModel.launch {
                    // The raw text is wrapped as a RawCode whatever the parser made of it. Success
                    // sets campaignInfoResult and failure sets errorEvent.
                    when (val read = repository.execWithResultArgWalletNo("キャンペーンQR登録",
                        CampaignQrRegisterSuspendLambda(PaymentCode.RawCode(result.text), repository))) {
                        is Result2.Success -> viewModel.campaignInfoResult.value = read.value
                        is Result2.Failure -> viewModel.errorEvent.value = read.error
                    }
                }
            }
            // The ATM's code is registered for the wallet; the ATM operation starts with it.
            type == TransactionType.REGISTER_SEVEN_BANK_QR -> {
                activity.loadingDialog.show()
                val repository = viewModel.sevenBankRepository
                viewModel.launch {
                    // As in the campaign branch, the raw text is sent as a RawCode rather than the
                    // parsed code.
                    when (val read = repository.execWithComplete("セブン銀行QR登録",
                        RegisterQrDataAction(PaymentCode.RawCode(result.text), repository))) {
                        is Result.Empty -> {
                            // On success, the operation start is recorded, then the dialog closes,
                            // and then readingFlagResult turns true.
                            viewModel.recordOperationStart()
                            activity.loadingDialog.dismiss()
                            viewModel.readingFlagResult.value = true
                        }
                        is Result.Failure -> viewModel.errorEvent.value = read.value
                    }
                }
            }
            // Only a RawCode matches; any other parse result for bills falls through to the format
            // error.
            type == TransactionType.PAYMENT_ACT_UTILITY_BILLS && code is PaymentCode.RawCode -> {
                activity.loadingDialog.show()
                // The operation start is recorded before the flow is launched.
                viewModel.recordOperationStart()
                viewModel.launch { FindUtilityBillsFlow(viewModel, code).run() }
            }
            else -> activity.showScanError(R.string.qr_read_error_format)
        }
    }

    /**
     * BarcodeCallback requires this method; intermediate points are ignored here.
     */
    override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
    }
}
