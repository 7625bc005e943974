/*
 * Injects the activity's dependencies once its context becomes available, using the activity's
 * injected flag so that a repeated callback never calls inject a second time.
 */
package app.payment.utilitybills;

import contextaware.ContextAvailableListener;

public final class ActivityInjectionListener implements ContextAvailableListener {
    public final UtilityBillsActivityBase activity;

    public ActivityInjectionListener(UtilityBillsActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable() {
        UtilityBillsActivityBase activity = this.activity;
        // The flag is set before inject runs, so a nested callback during injection also skips.
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityInjector) activity.generatedComponent()).inject();
        }
    }
}
