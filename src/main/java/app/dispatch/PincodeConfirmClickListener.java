/*
 * Handles the confirm button on PincodeActivity by sending the typed PIN and the allowed mistake
 * count to the view model's checkPincode. When the checkbox is ticked, it also passes an
 * AppSetting in which the PIN switch for the current transaction type is turned off. That change
 * is made on a copy, so this class never alters the setting it was given. When the box is
 * unticked, the setting argument is null. PincodeObserver builds this listener with the mistake
 * count read from resources.
 */
package app.dispatch;

import android.view.View;

import app.databinding.PaymentInputBinding;
import app.model.AppSetting;

import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.pincode.PincodeActivity;

public final class PincodeConfirmClickListener implements View.OnClickListener {
    public final PincodeActivity activity;
    /**
     * Number of wrong entries allowed. It is forwarded to checkPincode unchanged.
     */
    public final int allowedMistakes;
    /**
     * The setting as it was when the listener was built. This class changes only copies of it.
     */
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
        // String.valueOf turns a null text into the string "null" instead of throwing, so
        // checkPincode always receives a non-null string.
        String valueOf = String.valueOf(binding.amountInput.getText());
        PaymentInputBinding binding2 = pincodeActivity.binding;
        // The checkbox decides whether a setting is sent at all. An unticked box skips the switch
        // below and sends null.
        if (binding2.checkBox.isChecked()) {
            // The setting copied depends on the current transaction type.
            TransactionType transactionType = pincodeActivity.getTransactionType();
            // Each transaction type turns off its own PIN switch in a copy; types not listed pass
            // the setting unchanged.
            switch (transactionType) {
                // For example, a SPLASH transaction whose setting has usePincodeOnStart true sends
                // a copy where that switch is false and every other field matches the original.
                case SPLASH:
                    appSetting = copyOf(appSetting2);
                    appSetting.setUsePincodeOnStart(false);
                    break;
                case PAYMENT:
                case DEEPLINK_PAYMENT:
                case DEEPLINK_URL_PAYMENT:
                case DEEPLINK_COUPON_ACQUISITION:
                case DEEPLINK_TICKET_ACQUISITION:
                    appSetting = copyOf(appSetting2);
                    appSetting.setUsePincodeOnPayment(false);
                    break;
                case PAYMENT_ACT_UTILITY_BILLS:
                    appSetting = copyOf(appSetting2);
                    appSetting.setUsePincodeOnUtilityBills(false);
                    break;
                case RELOAD_FROM_SARUBOBO_INTERNET_BANKING:
                case RELOAD_FROM_MINA_INTERNET_BANKING:
                    appSetting = copyOf(appSetting2);
                    appSetting.setUsePincodeOnReload(false);
                    break;
                case TRANSFER:
                case DEEPLINK_TRANSFER:
                    appSetting = copyOf(appSetting2);
                    appSetting.setUsePincodeOnTransfer(false);
                    break;
                case REFUND:
                    appSetting = copyOf(appSetting2);
                    appSetting.setUsePincodeOnRefund(false);
                    break;
                case USER_ACCOUNT_SETTING:
                case USER_ACCOUNT_SETTING_FROM_VERIFY:
                case USER_ACCOUNT_MODIFY:
                    appSetting = copyOf(appSetting2);
                    appSetting.setUsePincodeOnAccount(false);
                    break;
                default:
                    // Here the listener's own object is passed rather than a copy, so the setting
                    // arrives exactly as observed.
                    appSetting = appSetting2;
                    break;
            }
            // The early return makes the null-setting call below run only when the box is
            // unticked.
            pincodeActivity.getViewModel().checkPincode(valueOf, i, appSetting);
            return;
        }
        pincodeActivity.getViewModel().checkPincode(valueOf, i, null);
    }

    /** A copy of the setting that can be changed without touching the original. */
    private static AppSetting copyOf(AppSetting s) {
        // Each getter result goes back into copy in the same position, so the new object starts
        // equal field by field. Many neighbouring arguments are booleans, so a swapped pair would
        // still compile and would silently move a switch value to the wrong field.
        return s.copy(s.getId(), s.getWalletNo(), s.getPincode(), s.getVisibleHealthCareAreaOnTop(),
                s.getVisibleManualAreaOnTop(), s.isShowBalanceTop(), s.isDefaultUsePincodeMode(),
                s.isUsePincodeOnStart(), s.isUsePincodeOnPayment(), s.isUsePincodeOnReload(),
                s.isUsePincodeOnTransfer(), s.isUsePincodeOnAccount(), s.isUsePincodeOnRefund(),
                s.isUsePincodeOnUtilityBills(), s.isUseFingerprintAuth(),
                s.isNeverDisplayNextTimeActPayUtilityBillsTutorial());
    }
}
