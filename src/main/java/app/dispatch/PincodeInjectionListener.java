/*
 * Injects a PincodeActivity once its context is available. It sets the host's injected flag first,
 * so only the first callback fetches the component and calls the entry point.
 */
package app.dispatch;

import contextaware.ContextAvailableListener;

import jp.elrirel.wallet.presentation.view.pincode.PincodeActivity;

public final class PincodeInjectionListener implements ContextAvailableListener {
    public final BasePincodeActivity host;

    public PincodeInjectionListener(BasePincodeActivity basePincodeActivity) {
        this.host = basePincodeActivity;
    }

    @Override
    public final void onContextAvailable() {
        BasePincodeActivity basePincodeActivity = this.host;
        if (basePincodeActivity.injected) {
            return;
        }
        basePincodeActivity.injected = true;
        // The flag is set before the component is fetched, so a throw from the fetch or the cast
        // still leaves the host marked as injected.
        PincodeEntryPoint entryPoint = (PincodeEntryPoint) basePincodeActivity.generatedComponent();
        PincodeActivity activity = (PincodeActivity) basePincodeActivity;
        entryPoint.injectPincodeActivity();
    }
}
