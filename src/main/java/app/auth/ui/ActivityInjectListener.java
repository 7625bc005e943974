/*
 * Injects the owning activity when its context first becomes available. The injected flag lives on
 * InjectableActivity and is set before the component is fetched and cast to LoginInjector, so any
 * later callback for the same activity does nothing.
 */
package app.auth.ui;

import jp.elrirel.wallet.presentation.view.account.login.LoginActivity;

public final class ActivityInjectListener implements contextaware.ContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityInjectListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable() {
        InjectableActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            LoginInjector injector = (LoginInjector) activity.generatedComponent();
            // The cast asserts the concrete activity type; the injector takes no argument.
            LoginActivity loginActivity = (LoginActivity) activity;
            injector.inject();
        }
    }
}
