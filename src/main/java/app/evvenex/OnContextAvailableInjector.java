/*
 * Runs the activity's one-time injection when its context becomes available: unless the injected
 * flag is already set, it sets the flag, casts the generated component to ActivityInjector and
 * calls inject().
 */
package app.evvenex;

import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadActivity;
import contextaware.ContextAvailableListener;

public final class OnContextAvailableInjector implements ContextAvailableListener {
    public final BaseReloadActivity reloadActivity;

    public OnContextAvailableInjector(BaseReloadActivity reloadActivity) {
        this.reloadActivity = reloadActivity;
    }

    @Override
    public final void onContextAvailable() {
        BaseReloadActivity baseReloadActivity = this.reloadActivity;
        if (baseReloadActivity.injected) {
            return;
        }
        // Set before inject() so a second callback returns early.
        baseReloadActivity.injected = true;
        ActivityInjector injector = (ActivityInjector) baseReloadActivity.generatedComponent();
        // The cast requires the activity to be a MinaBankingReloadActivity, else
        // ClassCastException.
        MinaBankingReloadActivity activity = (MinaBankingReloadActivity) baseReloadActivity;
        injector.inject();
    }
}
