package app.dispatch;

import android.view.View;

import app.databinding.PaymentInputBinding;
import app.model.AppSetting;

import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.pincode.PincodeActivity;

/**
 * Reads the entered PIN on click and asks the view model to confirm it with the allowed mistake
 * count.
 */
public final class PincodeConfirmClickListener implements View.OnClickListener {
    public final PincodeActivity activity;
    public final int allowedMistakes;
    public final AppSetting appSetting;

    public PincodeConfirmClickListener(PincodeActivity pincodeActivity, AppSetting appSetting, int i) {
        this.activity = pincodeActivity;
        this.appSetting = appSetting;
        this.allowedMistakes = i;
    }

    @Override
    public final void onClick(View view) {
        AppSetting appSetting;
        PincodeActivity pincodeActivity = this.activity;
        AppSetting appSetting2 = this.appSetting;
        int i = this.allowedMistakes;
        int i2 = PincodeActivity.DEFAULT_VALUE;
        PaymentInputBinding binding = pincodeActivity.binding;
        // valueOf turns a null editable into the text "null", never a null string.
        String valueOf = String.valueOf(binding.editPincode.getText());
        PaymentInputBinding binding2 = pincodeActivity.binding;
        // Only when the switch is on is a changed setting passed; otherwise null leaves settings
        // untouched.
        if (binding2.switchUseSetting.isChecked()) {
            // The setting copied depends on the current transaction type.
            TransactionType transactionType = pincodeActivity.getTransactionType();
            // Each transaction type passes a different default mask to the copy, so each keeps a
            // different set of fields from the original; types not listed pass the setting
            // unchanged.
            switch (transactionType) {
                case SPLASH:
                    appSetting = AppSetting.copy$default(appSetting2, false, false, 65407);
                    break;
                case PAYMENT:
                case DEEPLINK_PAYMENT:
                case DEEPLINK_URL_PAYMENT:
                case DEEPLINK_COUPON_ACQUISITION:
                case DEEPLINK_TICKET_ACQUISITION:
                    appSetting = AppSetting.copy$default(appSetting2, false, false, 65279);
                    break;
                case PAYMENT_ACT_UTILITY_BILLS:
                    appSetting = AppSetting.copy$default(appSetting2, false, false, 57343);
                    break;
                case RELOAD_FROM_SARUBOBO_INTERNET_BANKING:
                case RELOAD_FROM_MINA_INTERNET_BANKING:
                    appSetting = AppSetting.copy$default(appSetting2, false, false, 65023);
                    break;
                case TRANSFER:
                case DEEPLINK_TRANSFER:
                    appSetting = AppSetting.copy$default(appSetting2, false, false, 64511);
                    break;
                case REFUND:
                    appSetting = AppSetting.copy$default(appSetting2, false, false, 61439);
                    break;
                case USER_ACCOUNT_SETTING:
                case USER_ACCOUNT_SETTING_FROM_VERIFY:
                case USER_ACCOUNT_MODIFY:
                    appSetting = AppSetting.copy$default(appSetting2, false, false, 63487);
                    break;
                default:
                    appSetting = appSetting2;
                    break;
            }
            pincodeActivity.getViewModel().confirm(valueOf, i, appSetting);
            return;
        }
        pincodeActivity.getViewModel().confirm(valueOf, i, null);
    }
}
