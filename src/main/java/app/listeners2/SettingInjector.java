/*
 * Injects a BaseSettingActivity once its context is available, by casting the generated component
 * to UserAccountSettingInjector; the owner's injected flag is set first so a repeat dispatch does
 * nothing.
 */
package app.listeners2;

import jp.elrirel.wallet.presentation.view.account.UserAccountSettingActivity;

public final class SettingInjector implements contextaware.ContextAvailableListener {
    public final BaseSettingActivity owner;

    public SettingInjector(BaseSettingActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable() {
        BaseSettingActivity activity = this.owner;
        if (!activity.injected) {
            activity.injected = true;
            ((UserAccountSettingInjector) activity.generatedComponent()).inject((UserAccountSettingActivity) activity);
        }
    }
}
