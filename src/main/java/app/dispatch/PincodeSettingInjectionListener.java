/*
 * Injects a PincodeSettingActivity when its context becomes available, passing the activity itself
 * to the PincodeSettingEntryPoint taken from the host's component.
 */
package app.dispatch;

import contextaware.ContextAvailableListener;

import jp.elrirel.wallet.presentation.view.pincode.PincodeSettingActivity;

public final class PincodeSettingInjectionListener implements ContextAvailableListener {
    public final BasePincodeSettingActivity host;

    public PincodeSettingInjectionListener(BasePincodeSettingActivity basePincodeSettingActivity) {
        this.host = basePincodeSettingActivity;
    }

    @Override
    public final void onContextAvailable() {
        BasePincodeSettingActivity basePincodeSettingActivity = this.host;
        // The injected flag is set before injection, so only the first callback on a host reaches
        // the entry point.
        if (basePincodeSettingActivity.injected) {
            return;
        }
        basePincodeSettingActivity.injected = true;
        ((PincodeSettingEntryPoint) basePincodeSettingActivity.generatedComponent()).inject((PincodeSettingActivity) basePincodeSettingActivity);
    }
}
