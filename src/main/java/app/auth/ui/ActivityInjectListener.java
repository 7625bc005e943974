package app.auth.ui;

import jp.elrirel.wallet.presentation.view.account.login.LoginActivity;

/**
 * Runs as a context-available listener registered by InjectableActivity and performs member
 * injection of the login activity exactly once.
 */
public final class ActivityInjectListener implements a.b_2 {
    public final InjectableActivity activity;

    public ActivityInjectListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        InjectableActivity activity = this.activity;
        // The flag is set before injecting, so a second callback never injects twice.
        if (!activity.injected) {
            activity.injected = true;
            LoginInjector injector = (LoginInjector) activity.c();
            // The cast asserts the concrete activity type; the injector takes no argument.
            LoginActivity loginActivity = (LoginActivity) activity;
            injector.inject();
        }
    }
}
