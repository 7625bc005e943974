/*
 * Click handler that saves the bound view model of an AppSettingPincodeActivity. The caseId set at
 * construction picks a branch, but id 0 and every other id run the same save, so no id changes
 * what a click does. The activity reference is kept for as long as the listener lives.
 */
package app.dispatch;

import android.view.View;

import jp.elrirel.wallet.presentation.view.pincode.AppSettingPincodeActivity;

public final class AppSettingButtonClickListener implements View.OnClickListener {
    // Selects which click action this instance runs.
    public final int caseId;
    public final AppSettingPincodeActivity activity;

    public AppSettingButtonClickListener(AppSettingPincodeActivity appSettingPincodeActivity, int i) {
        this.caseId = i;
        this.activity = appSettingPincodeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                final AppSettingPincodeActivity appSettingPincodeActivity = this.activity;
                final int i = AppSettingPincodeActivity.MODE_DEFAULT;
                // The binding is read when the click happens, not at construction, so it must be
                // non-null by the first click. Its viewModel object is handed to the activity's
                // own view model to save.
                appSettingPincodeActivity.getViewModel().save(appSettingPincodeActivity.binding.viewModel);
                return;
            default:
                final AppSettingPincodeActivity appSettingPincodeActivity2 = this.activity;
                final int i2 = AppSettingPincodeActivity.MODE_DEFAULT;
                appSettingPincodeActivity2.getViewModel().save(appSettingPincodeActivity2.binding.viewModel);
                return;
        }
    }
}
