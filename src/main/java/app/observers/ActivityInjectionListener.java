/*
 * Performs a one-time injection for a UrlPaymentBaseActivity once its context becomes available:
 * it checks and sets the activity's injected flag, casts the generated component to
 * ActivityInjector, and calls inject().
 */
package app.observers;

import contextaware.ContextAvailableListener;

import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentActivity;

public final class ActivityInjectionListener
        implements ContextAvailableListener {
    public final UrlPaymentBaseActivity baseActivity;

    public ActivityInjectionListener(UrlPaymentBaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public final void onContextAvailable() {
        var base = baseActivity;
        // Returning early stops a second context-available callback from injecting again.
        if (base.injected) return;

        base.injected = true;

        var component =
                (ActivityInjector) base.generatedComponent();

        var typedActivity =
                (UrlPaymentActivity) base;

        ActivityInjector activityInjector = component;

        activityInjector.inject();
    }
}
