/*
 * Runs the Hilt injection for PasswordSettingBase once. On the first context-available callback it
 * sets the activity's injected flag, casts the generated component to PasswordSettingEntryPoint
 * and calls inject.
 */
package app.account.password;

import jp.elrirel.wallet.presentation.view.account.password.PasswordSettingActivity;

public final class PasswordSettingInjector implements contextaware.ContextAvailableListener {

    public final PasswordSettingBase activity;

    public PasswordSettingInjector(final PasswordSettingBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable() {
        PasswordSettingBase base = this.activity;
        if (!base.injected) {
            // Set before injecting, so a repeat callback returns at once.
            base.injected = true;
            PasswordSettingEntryPoint entryPoint = (PasswordSettingEntryPoint) base.generatedComponent();
            PasswordSettingActivity passwordSettingActivity = (PasswordSettingActivity) base;
            entryPoint.inject();
        }
    }

}
