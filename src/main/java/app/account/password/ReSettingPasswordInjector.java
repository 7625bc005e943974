/*
 * Performs injection for ReSettingPasswordBase once. The first context-available callback marks
 * the activity injected, casts its generated component to ReSettingPasswordCallback and invokes
 * onReSettingDone; later callbacks do nothing.
 */
package app.account.password;

import jp.elrirel.wallet.presentation.view.account.password.ReSettingPasswordActivity;

public final class ReSettingPasswordInjector implements contextaware.ContextAvailableListener {

    public final ReSettingPasswordBase activity;

    public ReSettingPasswordInjector(final ReSettingPasswordBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable() {
        ReSettingPasswordBase base = this.activity;
        if (!base.injected) {
            // The flag is raised before the component call, so a call that throws is not retried.
            base.injected = true;
            ReSettingPasswordCallback callback = (ReSettingPasswordCallback) base.generatedComponent();
            ReSettingPasswordActivity reSettingPasswordActivity = (ReSettingPasswordActivity) base;
            callback.onReSettingDone();
        }
    }

}
