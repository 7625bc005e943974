/*
 * Turns scan results published to the QR reader into the next screen, with the kind given at
 * construction deciding how the value is read. Kind 0 takes a pair of wallet and merchant key info
 * and opens payment, but only when the view model's current payment code is a normal code. Kind 1
 * opens utility bill payment. Any other kind treats the value as a coupon code string and opens
 * coupon detail. Null values for kinds 0 and 1 are ignored, and each navigation finishes the
 * reader activity.
 */
package app.qrreader;

import android.content.Intent;

import androidx.lifecycle.Observer;

import kotlin.Pair;
import app.model.Wallet;
import app.model.MerchantKeyInfo;
import app.model.PaymentCode;
import app.model.UtilityBills;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.coupon.detail.CouponDetailActivity;
import jp.elrirel.wallet.presentation.view.payment.PaymentActivity;
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsActivity;
import jp.elrirel.wallet.presentation.view.qr.QrReaderActivity;

public final class QrPaymentResultObserver implements Observer {

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                var qrReaderActivity = this.activity;
                var pair = (Pair)value;
                if (pair != null) {
                    qrReaderActivity.getLoadingDialog().dismiss();
                    // The pair's first element is the user's wallet and its second the merchant
                    // key info; any other element types throw ClassCastException.
                    var myWallet = (Wallet)pair.getFirst();
                    var merchantKeyInfo = (MerchantKeyInfo)pair.getSecond();
                    var merchant = merchantKeyInfo.getMerchant();
                    var keyCode = merchantKeyInfo.getKeyCode();
                    // The payment code is read from the view model when the result arrives, not
                    // from the published value.
                    var paymentCode = qrReaderActivity.getViewModel().getPaymentCode();
                    boolean started = false;
                    var normalCode = paymentCode instanceof PaymentCode.NormalCode ? (PaymentCode.NormalCode)paymentCode : null;
                    if (normalCode != null) {
                        var intent = new Intent(qrReaderActivity, PaymentActivity.class);
                        intent.putExtra("EXTRA_MY_WALLET_TAG", myWallet);
                        intent.putExtra("EXTRA_MERCHANT_TAG", merchant);
                        intent.putExtra("EXTRA_PAYMENT_QR_TAG", normalCode);
                        intent.putExtra("EXTRA_KEY_CODE_TAG", keyCode);
                        qrReaderActivity.startActivity(intent);
                        qrReaderActivity.finish();
                        started = true;
                    }
                    // Reached when the current payment code is null or any other PaymentCode kind;
                    // the reader stays open and shows the illegal-wallet error.
                    if (!started) {
                        qrReaderActivity.showScanError(R.string.qr_read_error_illegal_wallet);
                    }
                }
                break;
            }
            case 1: {
                var qrReaderActivity2 = this.activity;
                var utilityBills = (UtilityBills)value;
                if (utilityBills != null) {
                    qrReaderActivity2.getLoadingDialog().dismiss();
                    var intent = new Intent(qrReaderActivity2, ActPayUtilityBillsActivity.class);
                    intent.putExtra("EXTRA_UTILITY_BILLS", utilityBills);
                    qrReaderActivity2.startActivity(intent);
                    qrReaderActivity2.finish();
                }
                break;
            }
            default: {
                var qrReaderActivity3 = this.activity;
                var code = (String)value;
                // The loading dialog is dismissed before the null check, so a null code still
                // closes it and then shows the format error.
                qrReaderActivity3.getLoadingDialog().dismiss();
                if (code == null) {
                    qrReaderActivity3.showScanError(R.string.qr_read_error_format);
                } else {
                    // The fixed COUPON_FROM_PAYMENT_QR type goes to the coupon detail screen along
                    // with the scanned code.
                    TransactionType transactionType = TransactionType.COUPON_FROM_PAYMENT_QR;
                    Intent intent = new Intent(qrReaderActivity3, CouponDetailActivity.class);
                    intent.putExtra("EXTRA_CODE_TAG", code);
                    intent.putExtra("EXTRA_TRANSACTION_TYPE_TAG", transactionType);
                    qrReaderActivity3.startActivity(intent);
                    qrReaderActivity3.finish();
                }
            }
        }
    }

    public final int kind;
    public final QrReaderActivity activity;

    public QrPaymentResultObserver(QrReaderActivity qrReaderActivity, int n) {
        this.kind = n;
        this.activity = qrReaderActivity;
    }
}
