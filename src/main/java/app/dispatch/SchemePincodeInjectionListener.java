/*
 * Injects a SchemePincodeActivity once its context is available. It uses the host's component and
 * an entry point that takes the activity as its argument.
 */
package app.dispatch;

import contextaware.ContextAvailableListener;

import jp.elrirel.wallet.presentation.view.pincode.SchemePincodeActivity;

public final class SchemePincodeInjectionListener implements ContextAvailableListener {
    public final BaseSchemePincodeActivity host;

    public SchemePincodeInjectionListener(BaseSchemePincodeActivity baseSchemePincodeActivity) {
        this.host = baseSchemePincodeActivity;
    }

    @Override
    public final void onContextAvailable() {
        BaseSchemePincodeActivity baseSchemePincodeActivity = this.host;
        // A host already marked as injected returns here, so the cast and the inject call run at
        // most once per instance.
        if (baseSchemePincodeActivity.injected) {
            return;
        }
        baseSchemePincodeActivity.injected = true;
        ((SchemePincodeEntryPoint) baseSchemePincodeActivity.generatedComponent()).inject((SchemePincodeActivity) baseSchemePincodeActivity);
    }
}
