/*
 * Runs dependency injection for an AppSettingPincodeActivity when its context becomes available.
 * It checks and then sets the host's injected flag so that later callbacks do nothing. It then
 * asks the host for its lazily built component and calls the entry point's inject method.
 */
package app.dispatch;

import contextaware.ContextAvailableListener;

import jp.elrirel.wallet.presentation.view.pincode.AppSettingPincodeActivity;

public final class AppSettingPincodeInjectionListener implements ContextAvailableListener {
    public final BaseAppSettingPincodeActivity host;

    public AppSettingPincodeInjectionListener(BaseAppSettingPincodeActivity baseAppSettingPincodeActivity) {
        this.host = baseAppSettingPincodeActivity;
    }

    @Override
    public final void onContextAvailable() {
        BaseAppSettingPincodeActivity baseAppSettingPincodeActivity = this.host;
        // This guard makes every callback after the first one on the same host a no-op.
        if (baseAppSettingPincodeActivity.injected) {
            return;
        }
        baseAppSettingPincodeActivity.injected = true;
        // The component must implement AppSettingPincodeEntryPoint or this cast throws
        // ClassCastException. The flag is already true by then, so a failed attempt is not
        // retried.
        AppSettingPincodeEntryPoint entryPoint = (AppSettingPincodeEntryPoint) baseAppSettingPincodeActivity.generatedComponent();
        AppSettingPincodeActivity activity = (AppSettingPincodeActivity) baseAppSettingPincodeActivity;
        entryPoint.injectAppSettingPincodeActivity();
    }
}
