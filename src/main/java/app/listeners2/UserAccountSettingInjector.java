/*
 * Declares one method that takes a UserAccountSettingActivity to inject into.
 */
package app.listeners2;

import jp.elrirel.wallet.presentation.view.account.UserAccountSettingActivity;

public interface UserAccountSettingInjector {
    void inject(UserAccountSettingActivity activity);
}
