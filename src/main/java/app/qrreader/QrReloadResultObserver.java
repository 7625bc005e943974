/*
 * Routes reload-related QR scan results to the matching screen, with the kind given at
 * construction deciding the value's type. Kind 0 checks that the scanned wallet belongs to an
 * active merchant and opens reload with an amount step. Kind 1 opens prepaid card reload, and kind
 * 2 opens URL payment with the code's text. Any other kind shows campaign read counts in a dialog.
 * Branches that navigate finish the reader activity; error branches leave it open so the scan
 * error can be shown.
 */
package app.qrreader;

import android.content.Intent;

import androidx.lifecycle.Observer;

import kotlin.Pair;
import app.dialog.ErrorDialog;
import app.model.CurrentCampaignQrInfo;
import app.model.Merchant2;
import app.model.PaymentCode;
import app.model.Wallet;
import app.model.NamedItem;
import kotlin.text.StringsKt;

import java.util.Map;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentActivity;
import jp.elrirel.wallet.presentation.view.qr.QrReaderActivity;
import jp.elrirel.wallet.presentation.view.reload.ReloadActivity;
import jp.elrirel.wallet.presentation.view.reload.card.CardReloadActivity;

public final class QrReloadResultObserver implements Observer {

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                QrReaderActivity qrReaderActivity = this.activity;
                Pair pair = (Pair)value;
                if (pair != null) {
                    qrReaderActivity.getLoadingDialog().dismiss();
                    Wallet myWallet = (Wallet)pair.getFirst();
                    // Only the second wallet's identity is checked; the first wallet is passed on
                    // unchanged as the user's own.
                    NamedItem owner = ((Wallet)pair.getSecond()).getIdentity();
                    // Owners that are not Merchant2 get the not-reloadable error, while an
                    // inactive Merchant2 gets the illegal-wallet error instead.
                    if (owner instanceof Merchant2) {
                        if (!owner.isActive()) {
                            qrReaderActivity.showScanError(R.string.qr_read_error_illegal_wallet);
                        } else {
                            PaymentCode paymentCode = qrReaderActivity.getViewModel().getPaymentCode();
                            PaymentCode.NormalCode normalCode;
                            if (paymentCode instanceof PaymentCode.NormalCode) {
                                normalCode = (PaymentCode.NormalCode)paymentCode;
                            } else {
                                normalCode = null;
                            }
                            // the read code may carry its own reload step; without a usable one a step of 1000 is used
                            long amountUnit;
                            Map<String, String> params;
                            String unitText;
                            Long parsedUnit;
                            // Each condition short-circuits. A non-normal code, missing options,
                            // no CounterChargeUnit entry, a null value, or text that toLongOrNull
                            // cannot parse (values beyond Long range included) all yield 0. For
                            // example "500" gives 500, while "abc" gives 0.
                            if (normalCode != null && (params = normalCode.getOptions()) != null && params.containsKey("CounterChargeUnit")
                                    && (unitText = params.get("CounterChargeUnit")) != null && (parsedUnit = StringsKt.toLongOrNull(unitText)) != null) {
                                amountUnit = parsedUnit;
                            } else {
                                amountUnit = 0L;
                            }
                            // Zero and negative steps are caught here, so "-5" ends with a step of
                            // 1000 just like a missing entry; a positive parsed value such as 500
                            // is sent as it is.
                            if (amountUnit <= 0L) {
                                Merchant2 merchant = (Merchant2)owner;
                                Intent intent = new Intent(qrReaderActivity, ReloadActivity.class);
                                intent.putExtra("EXTRA_MY_WALLET_TAG", myWallet);
                                intent.putExtra("EXTRA_MERCHANT_TAG", merchant);
                                intent.putExtra("EXTRA_AMOUNT_UNIT", 1000L);
                                qrReaderActivity.startActivity(intent);
                            } else {
                                Merchant2 merchant = (Merchant2)owner;
                                Intent intent = new Intent(qrReaderActivity, ReloadActivity.class);
                                intent.putExtra("EXTRA_MY_WALLET_TAG", myWallet);
                                intent.putExtra("EXTRA_MERCHANT_TAG", merchant);
                                intent.putExtra("EXTRA_AMOUNT_UNIT", amountUnit);
                                qrReaderActivity.startActivity(intent);
                            }
                            // Runs after either reload branch, so the reader closes only once a
                            // reload screen has been started.
                            qrReaderActivity.finish();
                        }
                    } else {
                        qrReaderActivity.showScanError(R.string.qr_read_error_not_reloadable);
                    }
                }
                break;
            }
            case 1: {
                QrReaderActivity qrReaderActivity = this.activity;
                PaymentCode.PrepaidCardCode cardCode = (PaymentCode.PrepaidCardCode)value;
                if (cardCode != null) {
                    qrReaderActivity.getLoadingDialog().dismiss();
                    Intent intent = new Intent(qrReaderActivity, CardReloadActivity.class);
                    // The whole card code object is passed under the generic EXTRA_TAG key.
                    intent.putExtra("EXTRA_TAG", cardCode);
                    qrReaderActivity.startActivity(intent);
                    qrReaderActivity.finish();
                }
                break;
            }
            case 2: {
                QrReaderActivity qrReaderActivity = this.activity;
                PaymentCode.UrlPaymentCode urlCode = (PaymentCode.UrlPaymentCode)value;
                if (urlCode != null) {
                    qrReaderActivity.getLoadingDialog().dismiss();
                    // Only the code's string is sent on, not the UrlPaymentCode object itself.
                    String code = urlCode.getCode();
                    Intent intent = new Intent(qrReaderActivity, UrlPaymentActivity.class);
                    intent.putExtra("EXTRA_CODE_TAG", code);
                    qrReaderActivity.startActivity(intent);
                    qrReaderActivity.finish();
                }
                break;
            }
            // Any kind other than 0, 1 and 2 lands here; the loading dialog is dismissed before
            // the message is built.
            default: {
                QrReaderActivity qrReaderActivity = this.activity;
                CurrentCampaignQrInfo campaignInfo = (CurrentCampaignQrInfo)value;
                qrReaderActivity.getLoadingDialog().dismiss();
                TransactionType transactionType = qrReaderActivity.getTransactionType();
                String message;
                // One campaign transaction type gets a message with the read count alone; every
                // other type formats both the read count and the point increase into the message.
                switch (transactionType) {
                    case READ_SETAGAYA_IN_ADVANCE_CAMPAIGN_QR:
                        message = qrReaderActivity.getString(R.string.qr_read_campaign_only_count_message, Long.valueOf(campaignInfo.getCurrentReadCount()));
                        break;
                    default:
                        message = qrReaderActivity.getString(R.string.qr_read_campaign_message, Long.valueOf(campaignInfo.getCurrentReadCount()),
                                Long.valueOf(campaignInfo.getCurrentPointUp()));
                        break;
                }
                // Although built with ErrorDialogBuilder, the dialog carries the campaign message
                // rather than an error, and its positive button runs CampaignDialogAction with
                // this activity.
                ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(qrReaderActivity);
                builder.setMessage(message);
                builder.positiveAction = new CampaignDialogAction(qrReaderActivity);
                builder.show();
            }
        }
    }

    public final int kind;
    public final QrReaderActivity activity;

    /**
     * n chooses the onChanged branch, and so the type the observed value must have.
     */
    public QrReloadResultObserver(QrReaderActivity qrReaderActivity, int n) {
        this.kind = n;
        this.activity = qrReaderActivity;
    }
}
