/*
 * Declares onResetDone, a callback with no arguments and no result.
 */
package app.account.password;

public interface ResetPasswordCallback {
    void onResetDone();
}
