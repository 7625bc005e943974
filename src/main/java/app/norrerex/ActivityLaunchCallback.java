/*
 * Runs the activity's injection step once the host's context is available: it sets the host's
 * injected flag, then calls injectActivity2 on the host's generated component, cast to
 * ActivityEntryPoint.
 */
package app.norrerex;

import jp.elrirel.wallet.presentation.view.reload.bank.BankingReloadActivity;
import contextaware.ContextAvailableListener;

public final class ActivityLaunchCallback implements ContextAvailableListener {
    public ActivityLaunchCallback(ContextAwareActivityBase contextAwareActivityBase) {
        this.host = contextAwareActivityBase;
    }

    public final ContextAwareActivityBase host;

    // Runs the injection only once per activity.
    @Override
    public final void onContextAvailable() {
        ContextAwareActivityBase contextAwareActivityBase = this.host;
        if (!contextAwareActivityBase.injected) {
            contextAwareActivityBase.injected = true;
            ActivityEntryPoint activityEntryPoint = (ActivityEntryPoint) contextAwareActivityBase.generatedComponent();
            // The cast throws ClassCastException when the host is not a BankingReloadActivity, and
            // by then the injected flag is already set.
            BankingReloadActivity bankingReloadActivity = (BankingReloadActivity) contextAwareActivityBase;
            activityEntryPoint.injectActivity2();
        }
    }
}
