/*
 * Declares the inject hook that PasswordSettingInjector calls on the activity's generated
 * component.
 */
package app.account.password;

public interface PasswordSettingEntryPoint {
    void inject();
}
