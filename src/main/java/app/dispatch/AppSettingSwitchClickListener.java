package app.dispatch;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import jp.elrirel.wallet.presentation.view.pincode.AppSettingPincodeActivity;

/**
 * Shares one class across views; case 2 or any unknown id clicks the fingerprint switch instead of
 * saving.
 */
public final class AppSettingSwitchClickListener implements View.OnClickListener {
    // Selects which click action this instance runs.
    public final int caseId;
    public final AppSettingPincodeActivity activity;

    public AppSettingSwitchClickListener(AppSettingPincodeActivity appSettingPincodeActivity, int i) {
        this.caseId = i;
        this.activity = appSettingPincodeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                final AppSettingPincodeActivity appSettingPincodeActivity = this.activity;
                final int i = AppSettingPincodeActivity.MODE_DEFAULT;
                appSettingPincodeActivity.getViewModel().save(appSettingPincodeActivity.binding.viewModel);
                return;
            case 1:
                final AppSettingPincodeActivity appSettingPincodeActivity2 = this.activity;
                final int i2 = AppSettingPincodeActivity.MODE_DEFAULT;
                appSettingPincodeActivity2.getViewModel().save(appSettingPincodeActivity2.binding.viewModel);
                return;
            // Flipping the switch by hand lets a click on the surrounding row act like a click on
            // the switch itself.
            default:
                AppSettingPincodeActivity appSettingPincodeActivity3 = this.activity;
                int i3 = AppSettingPincodeActivity.MODE_DEFAULT;
                // The row is the fingerprint row, so it clicks the fingerprint switch (switchAutoLogin,
                // which SecuritySettingsBinding writes back to useFingerprintAuth and whose click
                // saves the setting).
                SwitchCompat switchNotify = appSettingPincodeActivity3.binding.switchAutoLogin;
                switchNotify.performClick();
                return;
        }
    }
}
