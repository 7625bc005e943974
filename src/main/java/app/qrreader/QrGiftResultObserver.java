/*
 * Acts on values published to the QR reader, with the kind given at construction deciding what the
 * value means. Kind 0 shows an API error in a dialog whose positive action resets the scanner.
 * Kind 1 opens the gift result screen for a read gift code. Kind 2 opens the company code screen
 * when the value is true. Any other kind may show a format error. Branches that navigate finish
 * the reader activity after starting the next screen.
 */
package app.qrreader;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.model.ApiErrorHandler;
import app.model.PaymentCode;

import app.dialog.ErrorDialog;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.qr.QrReaderActivity;
import jp.elrirel.wallet.presentation.view.reload.gift.GiftResultActivity;
import jp.elrirel.wallet.presentation.view.reload.sevenbank.SevenBankCompanyCodeActivity;

public final class QrGiftResultObserver implements Observer {

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            // Every kind other than 0, 1 and 2 lands here. The loading dialog is dismissed even
            // when the value is null, and the format error appears for any non-null Boolean, false
            // included.
            default: {
                var qrReaderActivity = this.activity;
                var formatError = (Boolean)value;
                qrReaderActivity.getLoadingDialog().dismiss();
                if (formatError != null) {
                    qrReaderActivity.showScanError(R.string.qr_read_error_format);
                }
                break;
            }
            case 2: {
                var qrReaderActivity2 = this.activity;
                var openSevenBank = (Boolean)value;
                // Only an explicit true navigates; null or false does nothing, and this branch
                // leaves the loading dialog as it is.
                if (openSevenBank != null && openSevenBank) {
                    qrReaderActivity2.startActivity(new Intent(qrReaderActivity2, SevenBankCompanyCodeActivity.class));
                    qrReaderActivity2.finish();
                }
                break;
            }
            case 1: {
                var qrReaderActivity3 = this.activity;
                var giftCode = (PaymentCode.GiftCode)value;
                if (giftCode != null) {
                    qrReaderActivity3.getLoadingDialog().dismiss();
                    // The voucher and the activity's transaction type are sent as extras, so the
                    // result screen gets both the gift and the flow it came from.
                    var gift = giftCode.getVoucher();
                    var transactionType = qrReaderActivity3.getTransactionType();
                    var intent = new Intent(qrReaderActivity3, GiftResultActivity.class);
                    intent.putExtra("EXTRA_GIFT_TAG", gift);
                    intent.putExtra("EXTRA_TYPE_TAG", transactionType);
                    qrReaderActivity3.startActivity(intent);
                    qrReaderActivity3.finish();
                }
                break;
            }
            case 0: {
                var qrReaderActivity4 = this.activity;
                var error = (ApiErrorHandler)value;
                if (error != null) {
                    qrReaderActivity4.getLoadingDialog().dismiss();
                    var errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(qrReaderActivity4);
                    errorDialogBuilder.setErrorMessage(error);
                    // Tapping the dialog's positive button runs ScannerResetAction with this
                    // activity.
                    errorDialogBuilder.positiveAction = new ScannerResetAction(qrReaderActivity4);
                    errorDialogBuilder.show();
                }
            }
        }
    }

    public final int kind;
    public final QrReaderActivity activity;

    /**
     * n selects the branch in onChanged, and each branch expects a different type of observed
     * value.
     */
    public QrGiftResultObserver(QrReaderActivity qrReaderActivity, int n) {
        this.kind = n;
        this.activity = qrReaderActivity;
    }
}
