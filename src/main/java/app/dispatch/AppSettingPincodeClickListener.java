/*
 * Click handler for AppSettingPincodeActivity whose caseId picks one of two actions. Id 0 opens
 * PincodeSettingActivity and puts the PINCODE_APP_SETTING transaction type in the intent under the
 * EXTRA_TAG key. Id 1 and every other id save the binding's view model through the activity's view
 * model. Nothing is read from the clicked view, so one class can serve several views.
 */
package app.dispatch;

import android.content.Intent;
import android.view.View;

import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.pincode.AppSettingPincodeActivity;
import jp.elrirel.wallet.presentation.view.pincode.PincodeSettingActivity;

public final class AppSettingPincodeClickListener implements View.OnClickListener {
    // Selects which click action this instance runs.
    public final int caseId;
    public final AppSettingPincodeActivity activity;

    public AppSettingPincodeClickListener(AppSettingPincodeActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                AppSettingPincodeActivity activity = this.activity;
                int i = AppSettingPincodeActivity.MODE_DEFAULT;
                // The enum goes into the intent through the Serializable overload of putExtra, and
                // the receiving screen reads it back under the same EXTRA_TAG key.
                TransactionType transactionType = TransactionType.PINCODE_APP_SETTING;
                Intent intent = new Intent(activity, PincodeSettingActivity.class);
                intent.putExtra("EXTRA_TAG", transactionType);
                activity.startActivity(intent);
                return;
            case 1:
                final AppSettingPincodeActivity activity2 = this.activity;
                final int i2 = AppSettingPincodeActivity.MODE_DEFAULT;
                // This save matches the default branch, so ids 1, 2 or negative values all behave
                // alike.
                activity2.getViewModel().save(activity2.binding.viewModel);
                return;
            default:
                AppSettingPincodeActivity activity3 = this.activity;
                int i3 = AppSettingPincodeActivity.MODE_DEFAULT;
                activity3.getViewModel().save(activity3.binding.viewModel);
                return;
        }
    }
}
