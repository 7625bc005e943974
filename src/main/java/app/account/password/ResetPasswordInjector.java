/*
 * Injects ResetPasswordBase once. On the first context-available callback it marks the activity
 * injected, casts the generated component to ResetPasswordCallback and calls onResetDone.
 */
package app.account.password;

import jp.elrirel.wallet.presentation.view.account.password.ResetPasswordActivity;

public final class ResetPasswordInjector implements contextaware.ContextAvailableListener {

    public final ResetPasswordBase activity;

    public ResetPasswordInjector(final ResetPasswordBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable() {
        ResetPasswordBase base = this.activity;
        if (!base.injected) {
            base.injected = true;
            ResetPasswordCallback callback = (ResetPasswordCallback) base.generatedComponent();
            // This cast throws ClassCastException unless the base is a ResetPasswordActivity.
            ResetPasswordActivity resetPasswordActivity = (ResetPasswordActivity) base;
            callback.onResetDone();
        }
    }

}
