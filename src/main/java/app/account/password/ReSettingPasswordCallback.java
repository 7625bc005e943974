/*
 * Declares onReSettingDone, a callback with no arguments and no result.
 */
package app.account.password;

public interface ReSettingPasswordCallback {
    void onReSettingDone();
}
